package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

// Click on resend invite button
data class ResendInvitation(val model: InvitationModel): Action()
