/*
 * Links a product id to its quantity, held as a string.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

data class ProductQuantity(
    val id: Int,
    val quantity: String
)
