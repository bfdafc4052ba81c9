/*
 * Wraps a callback so invoking it runs the callback and returns result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class CardPresenterCommand(val action: () -> Unit, val result: Any?) : () -> Any? {
    override fun invoke(): Any? {
        action()
        return result
    }
}
