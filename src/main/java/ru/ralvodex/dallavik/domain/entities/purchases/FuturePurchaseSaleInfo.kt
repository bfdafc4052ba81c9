/*
 * Holds the sale details of a future purchase; toString joins its id, type and end date with
 * slashes.
 */
package ru.ralvodex.dallavik.domain.entities.purchases

import org.threeten.bp.LocalDateTime

data class FuturePurchaseSaleInfo(
  val saleId: Int,
  var saleType: Int,
  var saleEndDate: LocalDateTime
) {

  override fun toString(): String {
    return "$saleId / $saleType / $saleEndDate"
  }
}
