package ru.ralvodex.dallavik.data.network.models.bonuses

/**
 * Result of starting (or re-sending the code of) a bonus transfer. waitingConfirm tells that an SMS
 * code must confirm it; balance is the sender's balance after the transfer, when known.
 */
data class TransferBonusesResponseNM(
  val status: Boolean,
  val waitingConfirm: Boolean,
  val balance: Float?,
  val transfer_id: String
)
