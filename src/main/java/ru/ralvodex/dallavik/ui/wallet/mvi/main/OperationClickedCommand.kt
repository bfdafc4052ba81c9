/*
 * Requests the clicked operation by passing its id and operation type to the presenter's history
 * model, then returns the preset state.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class OperationClickedCommand(
    private val result: WalletPartialState,
    private val presenter: WalletPresenter,
    private val clicked: ScreenAction.OperationClicked
) : () -> WalletPartialState {
    override fun invoke(): WalletPartialState {
        with(presenter) {
            walletHistoryModel.getOperation(clicked.operation.id, clicked.operation.operationType)
        }
        return result
    }
}
