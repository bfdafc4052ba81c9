/*
 * Declares one handler per pager screen action. Each handler takes the previous view state and the
 * action, and returns the next state paired with an optional deferred function that may yield a
 * follow-up action or null.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.pager

import kotlin.Pair

/**
 * ActionsReducer calls exactly one of these methods for each action, chosen by the action's
 * runtime type.
 */
interface ActionReceiver {
  fun processSelectPage(
    previousState: PagerScreen.ViewState,
    action: SelectPage
  ): Pair<PagerScreen.ViewState, (() -> ScreenAction?)?>
  fun processDeeplinkEvent(
    previousState: PagerScreen.ViewState,
    action: DeeplinkEvent
  ): Pair<PagerScreen.ViewState, (() -> ScreenAction?)?>
  fun processUpdateHavePreferredSales(
    previousState: PagerScreen.ViewState,
    action: UpdateHavePreferredSales
  ): Pair<PagerScreen.ViewState, (() -> ScreenAction?)?>
  fun processUpdateSales(
    previousState: PagerScreen.ViewState,
    action: UpdateSales
  ): Pair<PagerScreen.ViewState, (() -> ScreenAction?)?>
  fun processFavouriteClicked(
    previousState: PagerScreen.ViewState,
    action: FavouriteClicked
  ): Pair<PagerScreen.ViewState, (() -> ScreenAction?)?>
}
