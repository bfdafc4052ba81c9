/*
 * Holds a delivery address as optional parts, a required full address and an optional short form.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

data class ShippingAddress(
    val city: String?,
    val street: String?,
    val house: String?,
    val flat: String?,
    val entrance: String?,
    val floor: String?,
    val fullAddress: String,
    val shortAddress: String?
)
