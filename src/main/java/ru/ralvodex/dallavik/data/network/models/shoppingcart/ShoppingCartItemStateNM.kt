/*
 * One cart line's state: id and current_type as integers, quantity as a Double, so it can carry
 * fractional amounts.
 */
package ru.ralvodex.dallavik.data.network.models.shoppingcart

import com.squareup.moshi.Json

data class ShoppingCartItemStateNM(
  @Json(name = "id")
  val id: Int,
  @Json(name = "current_type")
  val currentType: Int,
  @Json(name = "quantity")
  val quantity: Double
)
