/*
 * The handlers the reducer calls, one per onboarding action. Each returns the next ViewState
 * paired with an optional effect that may produce a follow-up action.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.onboarding

import ru.ralvodex.dallavik.ui.wallet.mvi.onboarding.WalletOnboardingScreen.ViewState

interface ActionReceiver {

  fun processClose(
    previousState: ViewState,
    action: ScreenAction.Close
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processCreateWallet(
    previousState: ViewState,
    action: ScreenAction.CreateWallet
  ): Pair<ViewState, (() -> ScreenAction?)?>
}
