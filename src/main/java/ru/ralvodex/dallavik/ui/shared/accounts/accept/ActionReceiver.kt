/*
 * Handles each accept-screen action. Every method takes the previous state and its action, and
 * returns the next state paired with an optional function that may yield a follow-up Action or
 * null.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.accept

interface ActionReceiver {
  fun processNoAction(
    previousState: AcceptInvitationScreen.ViewState,
    action: NoAction
  ): Pair<AcceptInvitationScreen.ViewState, (() -> Action?)?>

  fun processOnAccept(
    previousState: AcceptInvitationScreen.ViewState,
    action: OnAccept
  ): Pair<AcceptInvitationScreen.ViewState, (() -> Action?)?>

  fun processUpdateAcceptState(
    previousState: AcceptInvitationScreen.ViewState,
    action: UpdateAcceptState
  ): Pair<AcceptInvitationScreen.ViewState, (() -> Action?)?>
}
