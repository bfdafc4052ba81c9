/*
 * On invoke, returns result without any calls when offline; when connected, it checks
 * authorization and, if the click carries a phone, loads user experiments and the user preview.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

import ru.ralvodex.dallavik.domain.wallet.MAIN_SCREEN_SOURCE

internal class WalletErrorClickCommand(
  private val result: WalletPartialState,
  private val presenter: WalletPresenter,
  private val click: ScreenAction.WalletErrorClick
): () -> WalletPartialState {
  override operator fun invoke(): WalletPartialState = presenter.run {
    if (connectivityService.isConnected()) {
      walletModel.checkAuthorized()
      val phone = click.phone
      // A null phone skips both phone-based calls, but the authorization check above has already
      // run.
      if (phone != null) {
        walletSettingsModel.getUserExperiments(phone = phone, loyaltyId = click.loyaltyId)
        walletModel.getUserPreviewFromCache(withUpdate = true, source = MAIN_SCREEN_SOURCE)
      }
    }
    result
  }

}
