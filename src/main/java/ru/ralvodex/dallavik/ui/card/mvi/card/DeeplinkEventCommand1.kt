/*
 * Calling this runs the stored action and then returns result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class DeeplinkEventCommand1(val action: () -> Unit, val result: Any?) : () -> Any? {
    override fun invoke(): Any? {
        action()
        return result
    }

}
