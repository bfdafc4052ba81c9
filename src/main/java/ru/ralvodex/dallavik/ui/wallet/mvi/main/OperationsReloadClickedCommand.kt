/*
 * On invoke, asks the presenter's walletHistoryModel for one page of Success operations with
 * totalElement 10, then returns the stored result unchanged.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

import ru.ralvodex.dallavik.domain.entities.wallet.OperationStatus

internal class OperationsReloadClickedCommand(
  private val result: WalletPartialState,
  private val presenter: WalletPresenter
): () -> WalletPartialState {
  override operator fun invoke(): WalletPartialState = presenter.run {
    walletHistoryModel.getOperationsSinglePage(status = OperationStatus.Success, totalElement = 10)
    result
  }

}
