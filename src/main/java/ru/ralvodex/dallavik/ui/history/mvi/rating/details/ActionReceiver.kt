/*
 * Declares one handler per screen action. Each takes the previous view state and the action, and
 * returns the next view state paired with an optional deferred producer of a follow-up action.
 * ActionsReducer sends every action to its matching method, so an implementation holds the
 * screen's whole state logic.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen.ViewState

interface ActionReceiver {
  /**
   * A null second element means there is no follow-up work. A non-null function may itself return
   * null when it yields no further action.
   */
  fun processBackClicked(previousState: ViewState, action: BackClicked): Pair<ViewState, (() -> ScreenAction?)?>
  fun processBannerClicked(previousState: ViewState, action: BannerClicked): Pair<ViewState, (() -> ScreenAction?)?>
  fun processClearSnackbar(previousState: ViewState, action: ClearSnackbar): Pair<ViewState, (() -> ScreenAction?)?>
  fun processItemEvaluationClicked(previousState: ViewState, action: ItemEvaluationClicked): Pair<ViewState, (() -> ScreenAction?)?>
  fun processProductRatingChanged(previousState: ViewState, action: ProductRatingChanged): Pair<ViewState, (() -> ScreenAction?)?>
  fun processProductRatingDialogDismissed(previousState: ViewState, action: ProductRatingDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?>
  fun processRefreshClicked(previousState: ViewState, action: RefreshClicked): Pair<ViewState, (() -> ScreenAction?)?>
  fun processSendRatingClicked(previousState: ViewState, action: SendRatingClicked): Pair<ViewState, (() -> ScreenAction?)?>
  fun processUpdateEvaluationProduct(previousState: ViewState, action: UpdateEvaluationProduct): Pair<ViewState, (() -> ScreenAction?)?>
  fun processUpdateList(previousState: ViewState, action: UpdateList): Pair<ViewState, (() -> ScreenAction?)?>
}
