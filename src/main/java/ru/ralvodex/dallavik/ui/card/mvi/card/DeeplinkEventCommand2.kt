/*
 * Invokes action, then returns result unchanged to the caller of invoke.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class DeeplinkEventCommand2(val action: () -> Unit, val result: Any?) : () -> Any? {
    override fun invoke(): Any? {
        action()
        return result
    }
}
