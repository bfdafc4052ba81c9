/*
 * Holds the shipping methods parsed from the JSON array under items.
 */
package ru.ralvodex.dallavik.data.network.models.shoppingcart

import com.squareup.moshi.Json
import models.shoppingcart.ShippingMethodNM

data class ShippingMethodsResponseNM(
  @Json(name = "items")
  val items: List<ShippingMethodNM>
)
