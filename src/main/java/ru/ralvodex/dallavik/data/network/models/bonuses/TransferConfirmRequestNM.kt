/*
 * Request body that pairs a required transfer id with a code that may be null.
 */
package ru.ralvodex.dallavik.data.network.models.bonuses

class TransferConfirmRequestNM(
  val transfer_id: String,
  val code: String?
)
