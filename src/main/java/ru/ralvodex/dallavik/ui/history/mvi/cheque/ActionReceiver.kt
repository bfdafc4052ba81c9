/*
 * Declares one handler per cheque screen action, and ActionsReducer sends each ScreenAction to the
 * method for its type. Every handler takes the previous view state and the action. It returns the
 * next state paired with an optional deferred step: a lambda that can produce a follow-up
 * ScreenAction or null.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque

/**
 * Adding a method here alone is not enough, because ActionsReducer needs a matching branch before
 * the new action type reaches it.
 */
interface ActionReceiver {
  /**
   * A null lambda in the pair means there is no follow-up work. A lambda that returns null means
   * the work ran but produced no further action.
   */
  fun processRefreshCheque(previousState: ChequeScreen.ViewState, action: RefreshCheque): Pair<ChequeScreen.ViewState, (() -> ScreenAction?)?>
  fun processUpdateEvaluationService(previousState: ChequeScreen.ViewState, action: UpdateEvaluationService): Pair<ChequeScreen.ViewState, (() -> ScreenAction?)?>
  fun processClearError(previousState: ChequeScreen.ViewState, action: ClearError): Pair<ChequeScreen.ViewState, (() -> ScreenAction?)?>
  fun processRatingDialogFeedbackClicked(previousState: ChequeScreen.ViewState, action: RatingDialogFeedbackClicked): Pair<ChequeScreen.ViewState, (() -> ScreenAction?)?>
  fun processBannerEvaluationClicked(previousState: ChequeScreen.ViewState, action: BannerEvaluationClicked): Pair<ChequeScreen.ViewState, (() -> ScreenAction?)?>
  fun processSendRatingClicked(previousState: ChequeScreen.ViewState, action: SendRatingClicked): Pair<ChequeScreen.ViewState, (() -> ScreenAction?)?>
  fun processRatingChanged(previousState: ChequeScreen.ViewState, action: RatingChanged): Pair<ChequeScreen.ViewState, (() -> ScreenAction?)?>
  fun processRatingDialogDismissed(previousState: ChequeScreen.ViewState, action: RatingDialogDismissed): Pair<ChequeScreen.ViewState, (() -> ScreenAction?)?>
  fun processEReceiptClicked(previousState: ChequeScreen.ViewState, action: EReceiptClicked): Pair<ChequeScreen.ViewState, (() -> ScreenAction?)?>
  fun processUpdateLceState(previousState: ChequeScreen.ViewState, action: UpdateLceState): Pair<ChequeScreen.ViewState, (() -> ScreenAction?)?>
  fun processBannerClick(previousState: ChequeScreen.ViewState, action: BannerClick): Pair<ChequeScreen.ViewState, (() -> ScreenAction?)?>
}
