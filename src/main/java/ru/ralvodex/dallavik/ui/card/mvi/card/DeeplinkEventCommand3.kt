/*
 * Executes action on invoke and afterwards returns the stored result value.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class DeeplinkEventCommand3(val action: () -> Unit, val result: Any?) : () -> Any?{
    override fun invoke(): Any?{
        action()
        return result
    }
}
