/*
 * Holds a non-null list of transfer entries, each carrying an id, name, date string, float sum and
 * type string.
 */
package ru.ralvodex.dallavik.data.network.models.bonuses

data class TransferItemListNM(
  val items: List<TransferItemNM>
) {

  data class TransferItemNM(
    val id: String,
    val name: String,
    val date: String,
    val sum: Float,
    val type: String
  )
}
