/*
 * Holds a named list of future purchases with a random UUID id by default, and derives filtered
 * views from it that are recomputed on every read.
 */
package ru.ralvodex.dallavik.domain.entities.purchases

import java.util.UUID

data class FuturePurchaseList(
  val id: String = UUID.randomUUID().toString(),
  var name: String = "",
  val purchases: MutableList<FuturePurshase> = mutableListOf()
) {
  val notHidden: List<FuturePurshase> get() = purchases.filter { !it.isHidden }
  val hidden: List<FuturePurshase> get() = purchases.filter { it.isHidden }
  /**
   * Hidden items are left out of both the purchased and the not-purchased views.
   */
  val purchased: List<FuturePurshase> get() = purchases.filter { !it.isHidden && it.isPurchased }
  val notPurchased: List<FuturePurshase> get() = purchases.filter { !it.isHidden && !it.isPurchased }
}
