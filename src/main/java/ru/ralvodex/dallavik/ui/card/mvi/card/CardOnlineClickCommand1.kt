/*
 * Invoking runs action once and then hands back the stored result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class CardOnlineClickCommand1(val action: () -> Unit, val result: Any?) : () -> Any? {
    override fun invoke(): Any? {
        action()
        return result
    }
}
