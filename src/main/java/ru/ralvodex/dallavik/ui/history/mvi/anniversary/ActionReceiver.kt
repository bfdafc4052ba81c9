/*
 * Declares one handler per anniversary screen action type. Each handler takes the previous view
 * state and the action. It returns the next state, paired with an optional deferred step that may
 * produce a follow-up action.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary

interface ActionReceiver {
  fun processUpdateLceState(previousState: AnniversaryScreen.ViewState, action: UpdateLceState): Pair<AnniversaryScreen.ViewState, (() -> ScreenAction?)?>
  fun processStartOpenAction(previousState: AnniversaryScreen.ViewState, action: StartOpenAction): Pair<AnniversaryScreen.ViewState, (() -> ScreenAction?)?>
  fun processStartOpenProfile(previousState: AnniversaryScreen.ViewState, action: StartOpenProfile): Pair<AnniversaryScreen.ViewState, (() -> ScreenAction?)?>
  fun processShowPurchaseDetails(previousState: AnniversaryScreen.ViewState, action: ShowPurchaseDetails): Pair<AnniversaryScreen.ViewState, (() -> ScreenAction?)?>
  fun processDeeplinkEvent(previousState: AnniversaryScreen.ViewState, action: DeeplinkEvent): Pair<AnniversaryScreen.ViewState, (() -> ScreenAction?)?>
}
