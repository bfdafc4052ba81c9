/*
 * Routes each operations-screen action to the matching ActionReceiver method and passes that
 * method's next state and optional follow-up back unchanged. Instances are created only through
 * the nested Builder, which must be given a receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import kotlin.Pair

/**
 * The constructor is private, so the Builder is the only way to create a reducer, and its receiver
 * cannot change once built.
 */
class ActionsReducer private constructor(
    private val actionReceiver: ActionReceiver
) : BaseActionsReducer<OperationsScreen.ViewState, ScreenAction> {

  override fun reduce(
      previousState: OperationsScreen.ViewState,
      action: ScreenAction
  ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> =
      when (action) {
        is ScreenAction.UpdateOperations -> actionReceiver.processUpdateOperations(previousState, action)
        is ScreenAction.RetryPage -> actionReceiver.processRetryPage(previousState, action)
        is ScreenAction.RefreshPage -> actionReceiver.processRefreshPage(previousState, action)
        is ScreenAction.BackPressed -> actionReceiver.processBackPressed(previousState, action)
        is ScreenAction.GoShopClicked -> actionReceiver.processGoShopClicked(previousState, action)
        is ScreenAction.OperationClicked -> actionReceiver.processOperationClicked(previousState, action)
        is ScreenAction.LoadNextOperationsPage -> actionReceiver.processLoadNextOperationsPage(previousState, action)
        is ScreenAction.UpdateOperationsState -> actionReceiver.processUpdateOperationsState(previousState, action)
        is ScreenAction.UpdateOperation -> actionReceiver.processUpdateOperation(previousState, action)
        is ScreenAction.UpdateCashbackInfo -> actionReceiver.processUpdateCashbackInfo(previousState, action)
        is ScreenAction.OperationDialogDismiss -> actionReceiver.processOperationDialogDismiss(previousState, action)
        is ScreenAction.ChangeMonthClicked -> actionReceiver.processChangeMonthClicked(previousState, action)
        is ScreenAction.CashbackButtonClicked -> actionReceiver.processCashbackButtonClicked(previousState, action)
        is ScreenAction.DeeplinkClicked -> actionReceiver.processDeeplinkClicked(previousState, action)
        is ScreenAction.ExpandCollapsedClicked -> actionReceiver.processExpandCollapsedClicked(previousState, action)
      }

  class Builder {
    /**
     * Stays null until receiver is called; a second call replaces the earlier receiver.
     */
    private var actionReceiver: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder = apply {
      this.actionReceiver = receiver
    }

    /**
     * checkNotNull throws IllegalStateException with this message if no receiver was set. Calling
     * build again gives a new reducer sharing the same receiver.
     */
    fun build(): ActionsReducer =
        ActionsReducer(checkNotNull(actionReceiver) {
          "no target specified, use receiver Builder`s method to set it"
        })
  }

}
