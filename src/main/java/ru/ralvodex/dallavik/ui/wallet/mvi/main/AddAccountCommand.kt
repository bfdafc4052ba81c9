/*
 * Runs the supplied block once per invoke and returns the state given at construction.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class AddAccountCommand(
    private val block: () -> Unit,
    private val result: WalletPartialState
) : () -> WalletPartialState {
    override fun invoke(): WalletPartialState {
        block.invoke()
        return result
    }

}
