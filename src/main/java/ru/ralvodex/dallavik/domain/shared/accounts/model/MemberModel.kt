/*
 * Immutable data for one shared-account member card, flagging the user's own and main card.
 */
package ru.ralvodex.dallavik.domain.shared.accounts.model

data class MemberModel(
    val id: String,
    val cardNumber: String,
    val phoneNumber: String,
    val memberName: String,
    val isMyCard: Boolean,
    val isMainCard: Boolean
)
