package ru.ralvodex.dallavik.domain.entities.shoppingcart

/**
 * Every part is nullable, so a suggestion may lack any of its address pieces.
 */
data class IxvaRenDetails(
    val city: String?,
    val street: String?,
    val house: String?,
    val fullAddress: String?
)
