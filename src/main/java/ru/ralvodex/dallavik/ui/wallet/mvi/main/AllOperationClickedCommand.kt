/*
 * Starts a pending deeplink to the fixed operations path, then returns the state given at
 * construction.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class AllOperationClickedCommand(
    private val result: WalletPartialState,
    private val presenter: WalletPresenter
) : () -> WalletPartialState {
    override fun invoke(): WalletPartialState {
        presenter.deeplinksModel.startPending("wallet_fc/operations")
        return result
    }
}
