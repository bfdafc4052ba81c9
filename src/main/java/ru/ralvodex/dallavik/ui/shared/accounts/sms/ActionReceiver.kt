/*
 * Declares one handler per screen action type. Each handler takes the previous view state and the
 * action, and returns the next state paired with an optional deferred producer of a follow-up
 * action, which may itself yield null.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.sms

import ru.ralvodex.dallavik.ui.shared.accounts.sms.InviteSmsScreen.ViewState

interface ActionReceiver {
  fun processNoAction(previousState: ViewState, action: NoAction): Pair<ViewState, (() -> ScreenAction?)?>
  fun processAddDigit(previousState: ViewState, action: AddDigit): Pair<ViewState, (() -> ScreenAction?)?>
  fun processRemoveDigit(previousState: ViewState, action: RemoveDigit): Pair<ViewState, (() -> ScreenAction?)?>
  fun processTryConfirmCode(previousState: ViewState, action: TryConfirmCode): Pair<ViewState, (() -> ScreenAction?)?>
  fun processUpdateSmsState(previousState: ViewState, action: UpdateSmsState): Pair<ViewState, (() -> ScreenAction?)?>
  fun processGotoInvitations(previousState: ViewState, action: GotoInvitations): Pair<ViewState, (() -> ScreenAction?)?>
}
