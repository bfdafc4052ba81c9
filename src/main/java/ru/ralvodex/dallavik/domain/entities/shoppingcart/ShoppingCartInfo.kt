/*
 * Carries a cart's total price as a Double plus its item count.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

data class ShoppingCartInfo(
        val totalPrice: Double,
        val itemsCount: Int
)
