/*
 * Moshi JSON model of one shipping option: its type, name, price, availability and a
 * string-to-string dictionary.
 */
package models.shoppingcart

import com.squareup.moshi.Json

/**
 * When assembly_price is absent, assemblyPrice falls back to 0.
 */
data class ShippingMethodNM(
    @Json(name = "type") val type: String,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Double,
    @Json(name = "assembly_price") val assemblyPrice: Int = 0,
    @Json(name = "available") val isAvailable: Boolean?,
    @Json(name = "dictionary") val dictionary: Map<String, String>?
)
