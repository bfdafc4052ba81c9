/*
 * Wraps cart line states in an items array for serialization.
 */
package ru.ralvodex.dallavik.data.network.models.shoppingcart

import com.squareup.moshi.Json

data class ShoppingCartItemsStateRequestNM(
  @Json(name = "items")
  val items: List<ShoppingCartItemStateNM>
)
