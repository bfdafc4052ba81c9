/*
 * A shopping-cart action carrying the ProductQuantity to apply.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ProductQuantity

data class ChangeProductQuantity(val productQuantity: ProductQuantity) : Action()
