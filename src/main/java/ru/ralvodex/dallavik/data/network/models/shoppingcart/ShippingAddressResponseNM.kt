package ru.ralvodex.dallavik.data.network.models.shoppingcart

import com.squareup.moshi.Json

/**
 * The user's previous delivery addresses, sent under the "items" key.
 */
data class ShippingAddressResponseNM(
    @Json(name = "items")
    val items: List<ShippingAddressNM>
)
