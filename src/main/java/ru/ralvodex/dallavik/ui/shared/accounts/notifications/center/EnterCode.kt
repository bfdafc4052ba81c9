/*
 * Action wrapping an InvitationModel, handed to processEnterCode by ActionsReducer.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

data class EnterCode(val model: InvitationModel) : Action()
