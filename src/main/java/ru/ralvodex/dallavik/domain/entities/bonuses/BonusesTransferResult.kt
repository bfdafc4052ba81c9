/*
 * Carries a transfer's status, a flag for awaiting confirmation, its string id, and a balance that
 * may be null.
 */
package ru.ralvodex.dallavik.domain.entities.bonuses

data class BonusesTransferResult(
    val status: Boolean,
    val waitingConfirm: Boolean,
    val balance: Float?,
    val transferId: String
)
