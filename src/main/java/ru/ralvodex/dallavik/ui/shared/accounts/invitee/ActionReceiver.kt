/*
 * Contract for handling each kind of screen action: it takes the previous state and returns a new
 * state plus an optional deferred follow-up action.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitee

import ru.ralvodex.dallavik.ui.shared.accounts.invitee.InviteeScreen.ViewState

interface ActionReceiver {
  fun processOnNextIntent(
    previousState: ViewState,
    action: OnNextIntent
  ): Pair<ViewState, (() -> ScreenAction?)?>
  fun processUpdateState(
    previousState: ViewState,
    action: UpdateState
  ): Pair<ViewState, (() -> ScreenAction?)?>
}
