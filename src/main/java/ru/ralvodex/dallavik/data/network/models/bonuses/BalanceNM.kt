package ru.ralvodex.dallavik.data.network.models.bonuses

/**
 * Result of confirming a transfer, with the balance left.
 */
data class BalanceNM(
  val status: Boolean,
  val balance: Float
)
