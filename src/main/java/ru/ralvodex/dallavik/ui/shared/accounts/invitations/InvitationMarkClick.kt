/*
 * Action carrying an invitation model, dispatched to processInvitationMarkClick.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations

import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

data class InvitationMarkClick(val model: InvitationModel) : Action()
