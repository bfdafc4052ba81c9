/*
 * Declares one handler per funding-screen action. Each handler takes the previous view state and
 * the concrete action, and returns the next state paired with an optional deferred producer of a
 * follow-up action. ActionsReducer routes every incoming action to the matching method here, so an
 * implementation holds all of the screen's state-transition logic.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding

import kotlin.Pair

interface ActionReceiver {
  /**
   * The second element of the Pair may be null when there is no follow-up, and the lambda itself
   * may also return null, so callers handle both levels.
   */
  fun processAddBankState(
    previousState: FundingScreen.ViewState,
    action: ScreenAction.AddBankState
  ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?>

  fun processBackPressed(
    previousState: FundingScreen.ViewState,
    action: ScreenAction.BackPressed
  ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?>

  fun processBannerClicked(
    previousState: FundingScreen.ViewState,
    action: ScreenAction.BannerClicked
  ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?>

  fun processChipSelected(
    previousState: FundingScreen.ViewState,
    action: ScreenAction.ChipSelected
  ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?>

  fun processConfirmButton(
    previousState: FundingScreen.ViewState,
    action: ScreenAction.ConfirmButton
  ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?>

  fun processDeeplinkEvent(
    previousState: FundingScreen.ViewState,
    action: ScreenAction.DeeplinkEvent
  ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?>

  fun processErrorBackButton(
    previousState: FundingScreen.ViewState,
    action: ScreenAction.ErrorBackButton
  ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?>

  fun processTextInput(
    previousState: FundingScreen.ViewState,
    action: ScreenAction.TextInput
  ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?>

  fun processWriteToSupportClicked(
    previousState: FundingScreen.ViewState,
    action: ScreenAction.WriteToSupportClicked
  ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?>
}
