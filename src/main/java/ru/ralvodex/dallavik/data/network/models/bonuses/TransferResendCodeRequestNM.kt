/*
 * Request body that carries only a transfer id and has no code field.
 */
package ru.ralvodex.dallavik.data.network.models.bonuses

data class TransferResendCodeRequestNM(
  val transfer_id: String
)
