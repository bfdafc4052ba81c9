/*
 * Wraps a side effect as a () -> Any? function: invoke runs it, then returns result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

class WalletStateCommand(val function: () -> Unit, val result: Any?) : () -> Any? {

    override fun invoke(): Any? {
        function()
        return result
    }

}
