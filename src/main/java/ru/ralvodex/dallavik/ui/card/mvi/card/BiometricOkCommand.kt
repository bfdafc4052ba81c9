/*
 * Executes the wrapped action, then yields the stored result to the caller.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class BiometricOkCommand(val action: () -> Unit, val result: Any?) : () -> Any? {
    override fun invoke(): Any? {
        action()
        return result
    }
}
