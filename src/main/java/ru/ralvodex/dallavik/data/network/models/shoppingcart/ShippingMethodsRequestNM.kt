/*
 * Holds a single type string, mapped to and from the JSON key type.
 */
package ru.ralvodex.dallavik.data.network.models.shoppingcart

import com.squareup.moshi.Json

data class ShippingMethodsRequestNM(
  @Json(name = "type")
  val type: String

)
