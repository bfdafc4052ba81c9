/*
 * Marks wallet info as shown in this session, then clears the deeplinks model before starting the
 * pending wallet_fc deeplink, and returns the preset result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

private class ProcessStoredReferrerIdCommand<T>(private val result: T, presenter: CardPresenter) :
    (() -> T) {
  private val presenter: CardPresenter = presenter

  override fun invoke(): T {
    presenter.walletSettingsModel.setWalletInfoShownInSession()
    presenter.deeplinksModel.clear()
    presenter.deeplinksModel.startPending("wallet_fc")
    return result
  }
}
