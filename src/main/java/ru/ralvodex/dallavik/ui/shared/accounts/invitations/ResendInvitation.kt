/*
 * Declares an Action holding the invitation model to resend, compared by that model.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations

import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

data class ResendInvitation(
    val model: InvitationModel
): Action()
