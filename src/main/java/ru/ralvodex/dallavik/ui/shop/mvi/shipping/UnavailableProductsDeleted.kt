/*
 * Action with the cart after unavailable products are removed; its reduction opens the next step.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class UnavailableProductsDeleted(val shoppingCart: ShoppingCart) : Action()
