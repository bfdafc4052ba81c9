/*
 * Handles each invitation-screen action. Every method receives the previous InvitationScreen state
 * and its action, and returns the next state paired with an optional function that may produce a
 * further ScreenAction or null. There is one method for each action type that the invitation
 * ActionsReducer dispatches.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitation

interface ActionReceiver {
  fun processNoAction(
    previousState: InvitationScreen.ViewState,
    action: NoAction
  ): Pair<InvitationScreen.ViewState, (() -> ScreenAction?)?>

  fun processTabChangeIntent(
    previousState: InvitationScreen.ViewState,
    action: TabChangeIntent
  ): Pair<InvitationScreen.ViewState, (() -> ScreenAction?)?>

  fun processOnNextIntent(
    previousState: InvitationScreen.ViewState,
    action: OnNextIntent
  ): Pair<InvitationScreen.ViewState, (() -> ScreenAction?)?>

  fun processOnInputChanged(
    previousState: InvitationScreen.ViewState,
    action: OnInputChanged
  ): Pair<InvitationScreen.ViewState, (() -> ScreenAction?)?>

  fun processOnInviteStateChanged(
    previousState: InvitationScreen.ViewState,
    action: OnInviteStateChanged
  ): Pair<InvitationScreen.ViewState, (() -> ScreenAction?)?>
}
