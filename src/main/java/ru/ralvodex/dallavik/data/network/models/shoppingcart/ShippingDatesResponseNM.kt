/*
 * Holds the list of shipping windows found under the JSON key items.
 */
package ru.ralvodex.dallavik.data.network.models.shoppingcart

import com.squareup.moshi.Json

data class ShippingDatesResponseNM(
  @Json(name = "items")
  val items: List<ShippingDateTimeNM>
)
