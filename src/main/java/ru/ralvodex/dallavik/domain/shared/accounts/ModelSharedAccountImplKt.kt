/*
 * Extension functions that turn a network InvitationNM into a domain InvitationModel and a stored
 * AccountDB into a SharedAccountState.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import ru.ralvodex.dallavik.data.network.models.invitations.InvitationNM
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountDB
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState
import ru.ralvodex.dallavik.domain.entities.fromMWtoLocalDateTime
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

/**
 * Throws a NullPointerException when id or at is null. The incoming flag comes from the caller,
 * and the last argument is always an empty string.
 */
fun InvitationNM.toDomainModel(incoming: Boolean): InvitationModel {
    return InvitationModel(
        id!!,
        at!!.fromMWtoLocalDateTime(),
        status.toInvitationStatus(),
        target,
        incoming,
        ""
    )
}

fun AccountDB.toState(): SharedAccountState {
    // Branch order decides ties: an owner is OWNER even when state is "SHARED". For example, a
    // non-owner whose state is not "SHARED" and whose invitationsSent is 3 gets
    // SINGLE_WITH_INVITATIONS.
    return when {
        isOwner -> SharedAccountState.OWNER
        state == "SHARED" -> SharedAccountState.SHARED
        invitationsSent == 0 -> SharedAccountState.SINGLE
        else -> SharedAccountState.SINGLE_WITH_INVITATIONS
    }
}
