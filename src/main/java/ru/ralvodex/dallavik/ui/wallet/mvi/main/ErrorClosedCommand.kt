/*
 * Runs the supplied block on each invoke and returns the state given at construction.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class ErrorClosedCommand(
    private val block: () -> Unit,
    private val result: WalletPartialState
) : () -> WalletPartialState {
    override fun invoke(): WalletPartialState {
        block.invoke()
        return result
    }

}
