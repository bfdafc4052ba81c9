package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class SetDefaultClickedCommand(
  private val result: Any?,
  private val presenter: WalletPresenter,
  private val clicked: ScreenAction.SetDefaultClicked
): () -> Any? {
  override operator fun invoke(): Any? = presenter.run {
    // The bank id and link type both come from the click; the result is returned unchanged.
    bankBindingModel.setDefaultBank(newDefaultBankId = clicked.bankId, linkType = clicked.bankLinkType)
    result
  }

}
