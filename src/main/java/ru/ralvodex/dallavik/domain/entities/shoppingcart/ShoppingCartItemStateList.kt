/*
 * Wraps a list of cart item states in one data object.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

data class ShoppingCartItemStateList(
        val items : List<ShoppingCartItemState>
)
