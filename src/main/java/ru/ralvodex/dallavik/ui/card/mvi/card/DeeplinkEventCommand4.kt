/*
 * On invocation, runs the action and then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class DeeplinkEventCommand4(val action:() -> Unit, val result: Any?) : () -> Any?{
    override fun invoke(): Any? {
        action()
        return result
    }
}
