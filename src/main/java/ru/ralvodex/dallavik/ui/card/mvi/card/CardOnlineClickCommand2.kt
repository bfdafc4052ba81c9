/*
 * Runs the captured action, then returns result, which the action never changes.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class CardOnlineClickCommand2(val action:() -> Unit, val result: Any?) : () -> Any?{
    override fun invoke(): Any? {
       action()
       return result
    }
}
