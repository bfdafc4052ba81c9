/*
 * Converts a network account into its stored form, filling absent fields with defaults and
 * requiring an id.
 */
package ru.ralvodex.dallavik.repository.shared.accounts

import ru.ralvodex.dallavik.data.network.models.profile.AccountNM
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountDB

/**
 * id!! throws when the id is missing, which makes the refresh in getSharedAccount fail.
 */
fun AccountNM.toDB(): AccountDB {
    return AccountDB(
        id = id!!,
        state = state ?: "SINGLE",
        isOwner = is_owner ?: false,
        members = members ?: 0,
        invitationsSent = invitations_sent ?: 0,
        shareCheckDetails = share_check_details ?: false,
        is_master_account_ready = is_master_account_ready ?: false
    )
}
