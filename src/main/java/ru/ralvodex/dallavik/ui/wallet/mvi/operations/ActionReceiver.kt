/*
 * Declares one handler for each operations-screen action. Each handler takes the previous view
 * state and a typed action and returns the next state. ActionsReducer.reduce picks the handler by
 * the action's runtime type and returns its result unchanged, so a handler's output is exactly
 * what the reducer produces.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations

import kotlin.Pair

/**
 * An implementation must handle all fifteen action types. The reducer holds a single receiver and
 * has no fallback, so each method here is the only place its action is handled.
 */
interface ActionReceiver {
  /**
   * The second element of the pair may be null, meaning no follow-up. Otherwise it is a function
   * that yields a further action, or null, when invoked.
   */
  fun processUpdateOperations(previousState: OperationsScreen.ViewState, action: ScreenAction.UpdateOperations): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?>

  fun processRetryPage(previousState: OperationsScreen.ViewState, action: ScreenAction.RetryPage): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?>

  fun processRefreshPage(previousState: OperationsScreen.ViewState, action: ScreenAction.RefreshPage): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?>

  fun processBackPressed(previousState: OperationsScreen.ViewState, action: ScreenAction.BackPressed): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?>

  fun processGoShopClicked(previousState: OperationsScreen.ViewState, action: ScreenAction.GoShopClicked): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?>

  fun processOperationClicked(previousState: OperationsScreen.ViewState, action: ScreenAction.OperationClicked): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?>

  fun processLoadNextOperationsPage(previousState: OperationsScreen.ViewState, action: ScreenAction.LoadNextOperationsPage): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateOperationsState(previousState: OperationsScreen.ViewState, action: ScreenAction.UpdateOperationsState): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateOperation(previousState: OperationsScreen.ViewState, action: ScreenAction.UpdateOperation): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateCashbackInfo(previousState: OperationsScreen.ViewState, action: ScreenAction.UpdateCashbackInfo): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?>

  fun processOperationDialogDismiss(previousState: OperationsScreen.ViewState, action: ScreenAction.OperationDialogDismiss): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?>

  fun processChangeMonthClicked(previousState: OperationsScreen.ViewState, action: ScreenAction.ChangeMonthClicked): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?>

  fun processCashbackButtonClicked(previousState: OperationsScreen.ViewState, action: ScreenAction.CashbackButtonClicked): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?>

  fun processDeeplinkClicked(previousState: OperationsScreen.ViewState, action: ScreenAction.DeeplinkClicked): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * A new ScreenAction subtype needs a matching method here and a branch in ActionsReducer.reduce.
   */
  fun processExpandCollapsedClicked(previousState: OperationsScreen.ViewState, action: ScreenAction.ExpandCollapsedClicked): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?>
}
