/*
 * Declares one handler per app-rate screen action; each takes the previous state and the action
 * and returns the next state plus an optional deferred step that may produce a follow-up action.
 */
package ru.ralvodex.dallavik.ui.apprate.mvi.apprate

import ru.ralvodex.dallavik.ui.apprate.mvi.apprate.AppRateScreen.ViewState

interface ActionReceiver {
  fun processPopBack(previousState: ViewState, action: PopBack): Pair<ViewState, (() -> ScreenAction?)?>
  fun processPushMore(previousState: ViewState, action: PushMore): Pair<ViewState, (() -> ScreenAction?)?>
  fun processUpdateProfile(previousState: ViewState, action: UpdateProfile): Pair<ViewState, (() -> ScreenAction?)?>
  fun processUpdateBonusDiscount(previousState: ViewState, action: UpdateBonusDiscount): Pair<ViewState, (() -> ScreenAction?)?>
}
