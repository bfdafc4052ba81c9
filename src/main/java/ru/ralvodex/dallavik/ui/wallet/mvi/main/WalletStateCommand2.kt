/*
 * On invoke, saves the in-progress binding bank with the given bankId, bankName and isShow false,
 * then calls fetchBindingInProgressBank and returns the stored result unchanged.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class WalletStateCommand2(
  private val result: WalletPartialState,
  private val presenter: WalletPresenter,
  private val bankId: Int,
  private val bankName: String
): () -> WalletPartialState {
  override operator fun invoke(): WalletPartialState = presenter.run {
    bankBindingModel.saveBindingInProgressBank(id = bankId, name = bankName, isShow = false)
    bankBindingModel.fetchBindingInProgressBank()
    result
  }

}
