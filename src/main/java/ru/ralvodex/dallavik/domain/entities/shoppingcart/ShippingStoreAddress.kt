/*
 * Holds a store address as city, street and house, any of which may be null.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

data class ShippingStoreAddress(
    val city: String?,
    val street: String?,
    val house: String?
)
