/*
 * Represents the cart as either loaded cart data or a distinct empty state.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

sealed class ShoppingCartLive {
    data class Data(val shoppingCart: ShoppingCart) : ShoppingCartLive()
    object Empty : ShoppingCartLive()
}
