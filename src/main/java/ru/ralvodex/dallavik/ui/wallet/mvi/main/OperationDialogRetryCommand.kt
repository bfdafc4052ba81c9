/*
 * Asks the history model for the operation whose id and type the retry action carries, then
 * returns the preset state.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class OperationDialogRetryCommand(
    private val result: WalletPartialState,
    private val presenter: WalletPresenter,
    private val retry: ScreenAction.OperationDialogRetry
) : () -> WalletPartialState {
    override fun invoke(): WalletPartialState {
        with(presenter) {
            walletHistoryModel.getOperation(retry.id, retry.type)
        }
        return result
    }
}
