/*
 * Models three outcomes of updating a cart product: nothing to do, an updated cart item, or
 * deletion.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart.product

import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem

sealed class UpdateProductResult {
    object DoNothing : UpdateProductResult()
    data class Success(val cartItem: CartItem) : UpdateProductResult()
    data class Delete(val cartItem: CartItem, val productId: Int) : UpdateProductResult()
}
