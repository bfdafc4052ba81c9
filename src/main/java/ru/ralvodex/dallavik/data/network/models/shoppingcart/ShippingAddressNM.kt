package ru.ralvodex.dallavik.data.network.models.shoppingcart

import com.squareup.moshi.Json

/**
 * A delivery address as the shop server sends it. Every part may be missing; the short form is the
 * one-line text shown in lists.
 */
data class ShippingAddressNM(
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "street")
    val street: String? = null,
    @Json(name = "house")
    val house: String? = null,
    @Json(name = "flat")
    val flat: String? = null,
    @Json(name = "entrance")
    val entrance: String? = null,
    @Json(name = "floor")
    val floor: String? = null,
    @Json(name = "full_address")
    val fullAddress: String? = null,
    @Json(name = "short_address")
    val shortAddress: String? = null
)
