/*
 * Declares one handler per loyalty info action; each takes the prior state and returns the next
 * state plus an optional command that may yield another action.
 */
package ru.ralvodex.dallavik.ui.card.mvi.loyaltyinfo

interface ActionReceiver {
  fun processLoyaltyInfoDataState(
    previousState: LoyaltyInfoScreen.ViewState,
    action: LoyaltyInfoDataState
  ): Pair<LoyaltyInfoScreen.ViewState, (() -> ScreenAction?)?>

  fun processCloseClicked(
    previousState: LoyaltyInfoScreen.ViewState,
    action: CloseClicked
  ): Pair<LoyaltyInfoScreen.ViewState, (() -> ScreenAction?)?>
}
