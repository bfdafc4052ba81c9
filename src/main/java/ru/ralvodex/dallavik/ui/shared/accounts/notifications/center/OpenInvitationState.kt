package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

// Set OpenInvitation async state
data class OpenInvitationState(val state: LceStateGeneric<InvitationModel, String>): Action()
