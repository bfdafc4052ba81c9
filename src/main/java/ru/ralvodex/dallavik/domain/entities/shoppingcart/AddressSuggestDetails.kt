package ru.ralvodex.dallavik.domain.entities.shoppingcart

/**
 * Every part is nullable, so a suggestion may lack any of its address pieces.
 */
data class AddressSuggestDetails(
    val city: String?,
    val street: String?,
    val house: String?,
    val fullAddress: String?
)

/**
 * A suggested address as a shipping address; the flat, entrance and floor are not known yet, and a
 * missing full address becomes an empty string.
 */
fun AddressSuggestDetails.toShippingAddress(): ShippingAddress = ShippingAddress(
    city = city,
    street = street,
    house = house,
    flat = null,
    entrance = null,
    floor = null,
    fullAddress = fullAddress.orEmpty(),
    shortAddress = null
)
