/*
 * Routes each Action to the matching ActionReceiver method and returns that method's result
 * unchanged. Instances can only be made through Builder, which must be given a receiver before
 * build.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.shared.accounts.invitations.InvitationsScreen.ViewState

class ActionsReducer private constructor(
	private val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, Action> {
	/**
	 * The when is exhaustive because Action is sealed, so adding a subtype fails to compile until
	 * a branch and a receiver method are added.
	 */
	override fun reduce(
		previousState: ViewState,
		action: Action
	): Pair<ViewState, (() -> Action?)?> = when (action) {
		is NoAction -> receiver.processNoAction(previousState, action)
		is UpdateInvitations -> receiver.processUpdateInvitations(previousState, action)
		is InvitationClick -> receiver.processInvitationClick(previousState, action)
		is InvitationMarkClick -> receiver.processInvitationMarkClick(previousState, action)
		is ResendInvitation -> receiver.processResendInvitation(previousState, action)
		is EnterCode -> receiver.processEnterCode(previousState, action)
		is ClearDialog -> receiver.processClearDialog(previousState, action)
		is OpenInvitation -> receiver.processOpenInvitation(previousState, action)
		is Refresh -> receiver.processRefresh(previousState, action)
	}

	/**
	 * Builder methods can be chained because receiver returns the same Builder via apply; calling
	 * it again replaces the earlier target.
	 */
	class Builder {
		private var target: ActionReceiver? = null

		fun receiver(receiver: ActionReceiver) = apply { target = receiver }

		fun build(): ActionsReducer {
			// Calling build before receiver throws IllegalStateException through error instead of
			// making a reducer with no target.
			return ActionsReducer(target ?: error("no target specified, use receiver Builder`s method to set it"))
		}
	}
}
