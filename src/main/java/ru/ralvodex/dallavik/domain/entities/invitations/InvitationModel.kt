/*
 * Holds one invitation record; its direction comes only from the incoming flag.
 */
package ru.ralvodex.dallavik.domain.entities.invitations

import org.threeten.bp.ZonedDateTime

data class InvitationModel(
        val id: String,
        val at: ZonedDateTime,
        val status: InvitationStatus,
        val target: String,
        val incoming: Boolean,
        val markText: String
) {
    /**
     * Derived from incoming rather than stored, so the two can never disagree.
     */
    val outgoing: Boolean
        get() = incoming.not()

}
