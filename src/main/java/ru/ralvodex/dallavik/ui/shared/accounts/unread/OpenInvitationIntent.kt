package ru.ralvodex.dallavik.ui.shared.accounts.unread

import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

/**
 * A pending invitation was tapped: it opens for acceptance.
 */
data class OpenInvitationIntent(val model: InvitationModel) : Action()
