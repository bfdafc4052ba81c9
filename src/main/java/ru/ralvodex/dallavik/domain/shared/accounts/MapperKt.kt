/*
 * Maps a status string to InvitationStatus by exact, case-sensitive match. Null, lowercase or any
 * other text becomes UNKNOWN instead of throwing.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import ru.ralvodex.dallavik.domain.entities.invitations.InvitationStatus

fun String?.toInvitationStatus() = when (this) {
    "AWAITING_CODE" -> InvitationStatus.AWAITING_CODE
    "ACCEPTED" -> InvitationStatus.ACCEPTED
    "EXPIRED" -> InvitationStatus.EXPIRED
    "AWAITING_TARGET" -> InvitationStatus.AWAITING_TARGET
    "REJECTED" -> InvitationStatus.REJECTED
    "BURNED" -> InvitationStatus.BURNED
    else -> InvitationStatus.UNKNOWN
}
