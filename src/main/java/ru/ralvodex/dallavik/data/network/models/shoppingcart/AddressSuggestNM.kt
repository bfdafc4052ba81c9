package ru.ralvodex.dallavik.data.network.models.shoppingcart

/**
 * One address suggestion. Property names are the JSON keys as written.
 */
data class AddressSuggestNM(
    val city: String? = null,
    val street: String? = null,
    val house: String? = null,
    val full_address: String? = null
)
