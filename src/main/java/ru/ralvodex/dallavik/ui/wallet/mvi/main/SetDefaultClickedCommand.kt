/*
 * On invoke, passes the clicked action's bankId and bankLinkType to
 * bankBindingModel.setDefaultBank, then returns the stored result unchanged.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class SetDefaultClickedCommand(
  private val result: WalletPartialState,
  private val presenter: WalletPresenter,
  private val clicked: ScreenAction.SetDefaultClicked
): () -> WalletPartialState {
  override operator fun invoke(): WalletPartialState = presenter.run {
    bankBindingModel.setDefaultBank(bankId = clicked.bankId, bankLinkType = clicked.bankLinkType)
    result
  }

}
