/*
 * Contract for handling each invitations-screen Action subtype, with one method per subtype. Each
 * method takes the previous ViewState and the action and returns a pair: the next state, plus an
 * optional function that may produce a follow-up Action.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations

import ru.ralvodex.dallavik.ui.shared.accounts.invitations.InvitationsScreen.ViewState

interface ActionReceiver {
	/**
	 * In every method here, a null second element means no follow-up function, and the function
	 * itself may also return null.
	 */
	fun processClearDialog(previousState: ViewState, action: ClearDialog): Pair<ViewState, (() -> Action?)?>

	fun processEnterCode(previousState: ViewState, action: EnterCode): Pair<ViewState, (() -> Action?)?>

	fun processInvitationClick(previousState: ViewState, action: InvitationClick): Pair<ViewState, (() -> Action?)?>

	fun processInvitationMarkClick(previousState: ViewState, action: InvitationMarkClick): Pair<ViewState, (() -> Action?)?>

	fun processNoAction(previousState: ViewState, action: NoAction): Pair<ViewState, (() -> Action?)?>

	fun processOpenInvitation(previousState: ViewState, action: OpenInvitation): Pair<ViewState, (() -> Action?)?>

	fun processRefresh(previousState: ViewState, action: Refresh): Pair<ViewState, (() -> Action?)?>

	fun processResendInvitation(previousState: ViewState, action: ResendInvitation): Pair<ViewState, (() -> Action?)?>

	fun processUpdateInvitations(previousState: ViewState, action: UpdateInvitations): Pair<ViewState, (() -> Action?)?>
}
