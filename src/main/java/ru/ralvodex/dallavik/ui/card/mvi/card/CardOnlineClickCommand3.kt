/*
 * Invocation executes action before returning the result given at construction.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class CardOnlineClickCommand3(val action: () -> Unit, val result: Any?) :
    () -> Any? {
    override fun invoke(): Any? {
        action()
        return result
    }
}
