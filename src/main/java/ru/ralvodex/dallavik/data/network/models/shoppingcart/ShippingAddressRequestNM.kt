package ru.ralvodex.dallavik.data.network.models.shoppingcart

import com.squareup.moshi.Json

/**
 * Body that sets the cart's delivery address: the flat details plus the address line itself.
 */
data class ShippingAddressRequestNM(
    @Json(name = "flat")
    val flat: String?,
    @Json(name = "entrance")
    val entrance: String?,
    @Json(name = "floor")
    val floor: String?,
    @Json(name = "location")
    val location: String
)
