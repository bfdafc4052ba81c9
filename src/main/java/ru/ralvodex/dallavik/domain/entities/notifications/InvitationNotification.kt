/*
 * Pairs an id with an InvitationModel; unlike the other notification types, it isn't Serializable.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

data class InvitationNotification (
    val id: String,
    val invitation: InvitationModel
)
