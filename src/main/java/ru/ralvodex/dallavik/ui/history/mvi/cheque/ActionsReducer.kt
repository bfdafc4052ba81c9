/*
 * Implements the library's BaseActionsReducer contract by passing each cheque screen action to the
 * ActionReceiver method for its type. Instances can only be made through Builder, which requires a
 * receiver before build. The reducer holds nothing but that receiver and returns the receiver's
 * state-and-effect pair unchanged.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<ChequeScreen.ViewState, ScreenAction> {
  class Builder {
    private var target: ActionReceiver? = null

    /**
     * If receiver was never called, this fails with an IllegalStateException instead of building a
     * reducer.
     */
    fun build(): ActionsReducer {
      return ActionsReducer(
        receiver = target
          ?: error("no target specified, use receiver Builder`s method to set it")
      )
    }

    /**
     * Returns the same builder so calls can be chained, and a second call replaces the earlier
     * receiver.
     */
    fun receiver(receiver: ActionReceiver) = this.apply { target = receiver }
  }

  override fun reduce(
    previousState: ChequeScreen.ViewState,
    action: ScreenAction
  ): Pair<ChequeScreen.ViewState, (() -> ScreenAction?)?> {
    // The when has no else branch, so a new ScreenAction subtype needs a branch here, or the when
    // stops being exhaustive and fails to compile.
    return when (action) {
      is RefreshCheque -> receiver.processRefreshCheque(previousState, action)
      is UpdateEvaluationService -> receiver.processUpdateEvaluationService(previousState, action)
      is ClearError -> receiver.processClearError(previousState, action)
      is RatingDialogFeedbackClicked -> receiver.processRatingDialogFeedbackClicked(
        previousState,
        action
      )
      is BannerEvaluationClicked -> receiver.processBannerEvaluationClicked(previousState, action)
      is SendRatingClicked -> receiver.processSendRatingClicked(previousState, action)
      is RatingChanged -> receiver.processRatingChanged(previousState, action)
      is RatingDialogDismissed -> receiver.processRatingDialogDismissed(previousState, action)
      is EReceiptClicked -> receiver.processEReceiptClicked(previousState, action)
      is UpdateLceState -> receiver.processUpdateLceState(previousState, action)
      is BannerClick -> receiver.processBannerClick(previousState, action)
    }
  }
}
