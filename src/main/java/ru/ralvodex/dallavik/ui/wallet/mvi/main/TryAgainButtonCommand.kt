package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class TryAgainButtonCommand(
  private val result: Any?,
  private val presenter: WalletPresenter
): () -> Any? {
  override operator fun invoke(): Any? = presenter.run {
    // The same wallet reload as a refresh, without operations or cashback.
    walletModel.getWallet(forced = false, isRefresh = true)
    result
  }

}
