/*
 * Runs the action for the backdrop's positive button, then returns result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class EReceiptBackdropPositiveButtonCommand(val action: () -> Unit, val result: Any?) : () -> Any?{
    override fun invoke(): Any? {
        action()
        return result
    }
}
