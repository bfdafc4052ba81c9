/*
 * Routes each ScreenAction to the ActionReceiver method for its concrete type and returns that
 * method's result unchanged. The constructor is private, so instances come only from Builder,
 * which must be given a receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen.ViewState

public class ActionsReducer private constructor(
  private val actionReceiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {
  /**
   * The when has no else branch and covers only the listed subtypes. A new action type needs a
   * branch here and a method in ActionReceiver.
   */
  public override fun reduce(previousState: ViewState, action: ScreenAction):
    Pair<ViewState, (() -> ScreenAction?)?> = when(action) {
      is RefreshClicked -> actionReceiver.processRefreshClicked(previousState, action)
      is BackClicked -> actionReceiver.processBackClicked(previousState, action)
      is BannerClicked -> actionReceiver.processBannerClicked(previousState, action)
      is ItemEvaluationClicked -> actionReceiver.processItemEvaluationClicked(previousState, action)
      is SendRatingClicked -> actionReceiver.processSendRatingClicked(previousState, action)
      is ProductRatingDialogDismissed -> actionReceiver.processProductRatingDialogDismissed(previousState, action)
      is ProductRatingChanged -> actionReceiver.processProductRatingChanged(previousState, action)
      is UpdateList -> actionReceiver.processUpdateList(previousState, action)
      is UpdateEvaluationProduct -> actionReceiver.processUpdateEvaluationProduct(previousState, action)
      is ClearSnackbar -> actionReceiver.processClearSnackbar(previousState, action)
    }

  @SuppressWarnings("deprecation")
  public class Builder {
    /**
     * Stays null until receiver is called; a later call replaces the earlier receiver.
     */
    private var target: ActionReceiver? = null

    @SuppressWarnings("deprecation")
    public fun receiver(receiver: ActionReceiver)  = apply {
      target = receiver
    }

    /**
     * If receiver was never called, error throws IllegalStateException instead of building a
     * reducer with no target.
     */
    public fun build(): ActionsReducer {
      return ActionsReducer(
          target ?: error(
            "no target specified, use receiver" + " Builder`s method to set it"
          )
        )
    }
  }
}
