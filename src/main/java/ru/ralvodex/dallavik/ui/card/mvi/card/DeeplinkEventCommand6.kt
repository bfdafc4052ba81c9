/*
 * Runs action first and returns result only after action completes normally.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class DeeplinkEventCommand6(val action: () -> Unit, val result: Any?) : () -> Any?{
    override fun invoke(): Any? {
        action()
        return result
    }
}
