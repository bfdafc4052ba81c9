/*
 * Action carrying the clicked invitation's model, dispatched to processInvitationClick.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations

import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

data class InvitationClick(val model: InvitationModel) : Action()
