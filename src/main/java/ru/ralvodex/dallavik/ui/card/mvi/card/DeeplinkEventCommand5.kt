/*
 * Calls the wrapped action, then passes back the result given at construction.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class DeeplinkEventCommand5(val action: () -> Unit, val result: Any?) : () -> Any? {
    override fun invoke(): Any? {
        action()
        return result
    }
}
