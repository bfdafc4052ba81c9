package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class WalletStateCommand1(
  private val result: Any?,
  private val presenter: WalletPresenter
): () -> Any? {
  override operator fun invoke(): Any? = presenter.run {
    // Save is called with no arguments and always before the fetch.
    bankBindingModel.saveBindingInProgressBank()
    bankBindingModel.fetchBindingInProgressBank()
    result
  }

}
