/*
 * Moshi model of one delivery shop with its id, name, address, phone, map location, description,
 * opening hours and icon link.
 */
package ru.ralvodex.dallavik.data.network.deliveryshop

import com.squareup.moshi.Json
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingAddressNM

/**
 * description and iconUrl default to null, so Kotlin callers may leave them out; phone and
 * openingHours must be passed, even as null.
 */
data class DeliveryShopNM(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "address")
    val address: ShippingAddressNM,

    @Json(name = "phone")
    val phone: String?,

    @Json(name = "location")
    val location: LocationNM,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "opening_hours")
    val openingHours: TimeRangeNM?,

    @Json(name = "icon_url")
    val iconUrl: String? = null
)
