/*
 * Fires the card screen's startup requests in a fixed order across the stories, wallet, biometric,
 * settings, rProc and profile models. It then sends Unit to the wallet update relay and returns
 * the preset result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

private class ProcessOnAttachedCommand<T>(private val result: T, private val presenter: CardPresenter, private val first: String?, private val second: String?) :
    (() -> T) {
  override fun invoke(): T {
    presenter.storiesModel.fetchShownStories()
    presenter.walletModel.checkAuthorized()
    presenter.biometricModel.checkPinExists()
    presenter.walletSettingsModel.getNeedUpdateIsShown()
    presenter.walletSettingsModel.getWalletInfoShown()
    presenter.walletSettingsModel.getVersionInfo()
    presenter.rProcModel.getExperiments()
    presenter.profileModel.refreshProfile(false)
    presenter.profileModel.getLoyaltyProgress()
    // User experiments are requested only when both first and second are non-null.
    second?.let { s ->
      first?.let { f ->
        presenter.walletSettingsModel.getUserExperiments(f, s)
      }
    }
    // The cached preview fetch needs only second to be non-null, even when first is null.
    second?.let {
      presenter.walletModel.getUserPreviewFromCache(true, "main_screen")
    }
    presenter.walletUpdateRelay.accept(Unit)
    return result
  }
}
