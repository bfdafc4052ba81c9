package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class WalletErrorClickCommand(
  private val result: Any?,
  private val presenter: WalletPresenter,
  private val click: ScreenAction.WalletErrorClick
): () -> Any? {
  override operator fun invoke(): Any? = presenter.run {
    // When offline, nothing is requested and the result is returned as is.
    if (connectivityService.isConnected()) {
      walletModel.checkAuthorized()
      val phone = click.phone
      // Authorization is checked even without a phone; experiments and preview need one.
      if (phone != null) {
        walletSettingsModel.getUserExperiments(userPhone = phone, loyaltyId = click.loyaltyId)
        walletModel.getUserPreviewFromCache(bypass = true, source = "main_screen")
      }
    }
    result
  }

}
