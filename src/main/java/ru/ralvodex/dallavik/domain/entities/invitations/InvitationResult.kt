/*
 * Pairs an id and a name with an AppPresence value in one record.
 */
package ru.ralvodex.dallavik.domain.entities.invitations

import ru.ralvodex.dallavik.domain.entities.account.AppPresence

data class InvitationResult(
        val id: String,
        val appPresence: AppPresence,
        val name: String
)
