/*
 * Moshi JSON model of a store address, where city, street and house all default to null.
 */
package models.shoppingcart

import com.squareup.moshi.Json

data class ShippingStoreAddressNM(
    @Json(name = "city") val city: String? = null,
    @Json(name = "street") val street: String? = null,
    @Json(name = "house") val house: String? = null
)
