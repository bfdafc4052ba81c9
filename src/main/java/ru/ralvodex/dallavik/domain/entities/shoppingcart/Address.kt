/*
 * Pairs a house zone with a free-form location string as one address.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

data class Address(
    val houseZone: HouseZone,
    val location: String
)
