/*
 * On invoke, calls getWallet with cached false and checkReferrer true, then returns the stored
 * result unchanged.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class TryAgainButtonCommand(
  private val result: WalletPartialState,
  private val presenter: WalletPresenter
): () -> WalletPartialState {
  override operator fun invoke(): WalletPartialState = presenter.run {
    walletModel.getWallet(cached = false, checkReferrer = true)
    result
  }

}
