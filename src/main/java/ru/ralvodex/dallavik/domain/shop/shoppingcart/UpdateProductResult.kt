/*
 * Models the outcome of a cart product update: nothing to do, an updated item, or deleting an item
 * along with its product id.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart

import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem

sealed class UpdateProductResult {
    object DoNothing : UpdateProductResult()
    data class Success(val cartItem: CartItem) : UpdateProductResult()
    data class Delete(val cartItem: CartItem, val productId: Int) : UpdateProductResult()
}
