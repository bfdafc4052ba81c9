/*
 * Function object that runs action and afterwards returns the fixed result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class CardClickCommand(val action: () -> Unit, val result: Any?) : () -> Any?{
    override fun invoke(): Any? {
        action()
        return result
    }

}
