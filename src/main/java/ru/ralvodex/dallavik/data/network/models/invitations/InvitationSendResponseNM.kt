package ru.ralvodex.dallavik.data.network.models.invitations

import ru.ralvodex.dallavik.domain.entities.account.AppPresence

/**
 * A null, non-numeric or non-zero result yields ABSENT; "00" parses to 0, giving PRESENT.
 */
data class InvitationSendResponseNM(
    val result: String?,
    val invitation_id: String?,
    val error_text: String?
) {

    // A result of "0" means the invited person already uses the app
    val presense: AppPresence
        get() = result?.toIntOrNull().takeIf { it == 0 }?.let { AppPresence.PRESENT } ?: AppPresence.ABSENT
}
