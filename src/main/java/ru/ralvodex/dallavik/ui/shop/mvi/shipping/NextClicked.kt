/*
 * Action carrying the full ShoppingCart as its only payload property.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class NextClicked(val shoppingCart: ShoppingCart) : Action()
