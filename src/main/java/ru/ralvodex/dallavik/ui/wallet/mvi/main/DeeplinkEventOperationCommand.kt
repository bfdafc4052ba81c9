/*
 * Requests the operation with the given id and type from the presenter's history model, then
 * returns the state given at construction.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

import ru.ralvodex.dallavik.domain.entities.wallet.OperationType

internal class DeeplinkEventOperationCommand(
    private val result: WalletPartialState,
    private val presenter: WalletPresenter,
    private val id: Int,
    private val type: OperationType
) : () -> WalletPartialState {
    override fun invoke(): WalletPartialState {
        with(presenter) {
            walletHistoryModel.getOperation(id, type)
        }
        return result
    }
}
