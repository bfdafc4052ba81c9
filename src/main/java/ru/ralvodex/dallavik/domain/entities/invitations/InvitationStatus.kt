/*
 * Enumerates the states an invitation can be in.
 */
package ru.ralvodex.dallavik.domain.entities.invitations

enum class InvitationStatus {
    UNKNOWN,
    AWAITING_CODE,
    AWAITING_TARGET,
    REJECTED,
    ACCEPTED,
    EXPIRED,
    BURNED;

    /**
     * True only for AWAITING_TARGET and AWAITING_CODE; UNKNOWN and every other state give false.
     */
    val isAwaitingStatus: Boolean
        get() = listOf(AWAITING_TARGET, AWAITING_CODE).contains(this)

}
