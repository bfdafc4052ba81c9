/*
 * An Action subclass that carries the ShoppingCart it applies to.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class UnavailableProductsDelete(val shoppingCart: ShoppingCart): Action()
