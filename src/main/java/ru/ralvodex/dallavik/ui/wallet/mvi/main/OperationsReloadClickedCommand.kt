package ru.ralvodex.dallavik.ui.wallet.mvi.main

import ru.ralvodex.dallavik.domain.entities.wallet.OperationStatus

internal class OperationsReloadClickedCommand(
  private val result: Any?,
  private val presenter: WalletPresenter
): () -> Any? {
  override operator fun invoke(): Any? = presenter.run {
    // Loads one page of at most 10 successful operations; the result passes through unchanged.
    walletHistoryModel.getOperationsSinglePage(status = OperationStatus.Success, limit = 10)
    result
  }

}
