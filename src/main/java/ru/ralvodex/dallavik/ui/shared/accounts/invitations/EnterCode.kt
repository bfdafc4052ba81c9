/*
 * Action carrying the invitation model, dispatched to processEnterCode.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations

import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

data class EnterCode(val model: InvitationModel) : Action()
