/*
 * Action carrying an InvitationModel, routed to processInvitationMarkClick.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

data class InvitationMarkClick(val model: InvitationModel) : Action()
