/*
 * Calls action first, then returns result; an exception from action propagates instead.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class AuthorizedNavigateCommand3(val action:() -> Unit, val result: Any?) : () -> Any? {
    override fun invoke(): Any? {
        action()
        return result
    }
}
