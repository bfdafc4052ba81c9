/*
 * Declares one handler per product-rating screen action, and ActionsReducer routes each action to
 * its handler. Every handler takes the previous ViewState and returns the next one, paired with an
 * optional deferred producer of a follow-up action, and that producer may itself return null.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating

import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingScreen.ViewState

interface ActionReceiver {
  fun processBackClicked(
    previousState: ViewState,
    action: BackClicked
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processItemClicked(
    previousState: ViewState,
    action: ItemClicked
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processRefreshClicked(
    previousState: ViewState,
    action: RefreshClicked
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processUpdateDataState(
    previousState: ViewState,
    action: UpdateDataState
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processUpdateList(
    previousState: ViewState,
    action: UpdateList
  ): Pair<ViewState, (() -> ScreenAction?)?>
}
