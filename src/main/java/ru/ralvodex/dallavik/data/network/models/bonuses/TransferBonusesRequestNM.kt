package ru.ralvodex.dallavik.data.network.models.bonuses

/**
 * A bonus transfer: the receiver (a phone or card number, as the method says), the amount and the
 * method's name. Property names are the JSON keys as written.
 */
data class TransferBonusesRequestNM(
  val value: String,
  val sum: Float,
  val method: String
)
