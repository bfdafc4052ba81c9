/*
 * On invoke, calls saveBindingInProgressBank with no arguments, then fetchBindingInProgressBank,
 * in that order, and returns the stored result.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class WalletStateCommand1(
  private val result: WalletPartialState,
  private val presenter: WalletPresenter
): () -> WalletPartialState {
  override operator fun invoke(): WalletPartialState = presenter.run {
    bankBindingModel.saveBindingInProgressBank()
    bankBindingModel.fetchBindingInProgressBank()
    result
  }

}
