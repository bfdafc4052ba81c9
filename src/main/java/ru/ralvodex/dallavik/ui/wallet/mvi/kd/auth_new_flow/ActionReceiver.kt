/*
 * Declares the handlers the auth new flow reducer delegates to, one per ScreenActions subtype.
 * ActionsReducer picks the handler by the action's runtime type and passes it the previous
 * ViewState together with the action. The handler returns the next ViewState, paired with an
 * optional function that yields another ScreenActions or null.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow

/**
 * Adding a ScreenActions subtype needs a matching method here and a branch in
 * ActionsReducer.reduce, because that when has no else branch. Both arguments are non-null. Only
 * the second element of the result, and the value its function returns, may be null.
 */
interface ActionReceiver {
  fun processLinkClick(previousState: AuthNewFlowScreen.ViewState, action: ScreenActions.LinkClick): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?>
  fun processCheckClick(previousState: AuthNewFlowScreen.ViewState, action: ScreenActions.CheckClick): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?>
  fun processCheckUpdate(previousState: AuthNewFlowScreen.ViewState, action: ScreenActions.CheckUpdate): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?>
  fun processPhoneUpdatedAction(previousState: AuthNewFlowScreen.ViewState, action: ScreenActions.PhoneUpdatedAction): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?>
  fun processPhoneCompletedAction(previousState: AuthNewFlowScreen.ViewState, action: ScreenActions.PhoneCompletedAction): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?>
  fun processProfileFetched(previousState: AuthNewFlowScreen.ViewState, action: ScreenActions.ProfileFetched): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?>
  fun processPhoneConfirmedAction(previousState: AuthNewFlowScreen.ViewState, action: ScreenActions.PhoneConfirmedAction): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?>
  fun processAuthStateUpdateAction(previousState: AuthNewFlowScreen.ViewState, action: ScreenActions.AuthStateUpdateAction): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?>
  fun processClearError(previousState: AuthNewFlowScreen.ViewState, action: ScreenActions.ClearError): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?>
  fun processBackPressed(previousState: AuthNewFlowScreen.ViewState, action: ScreenActions.BackPressed): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?>
}
