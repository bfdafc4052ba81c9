/*
 * Runs the stored action when invoked, then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class AuthorizedNavigateCommand2(val action: () -> Unit, val result: Any?) : () -> Any?{
    override fun invoke(): Any? {
        action()
        return result
    }
}
