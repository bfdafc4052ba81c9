/*
 * Action with a new cart from the model; its reduction refills the whole shipping form.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class ShoppingCartUpdated(val shoppingCart: ShoppingCart) : Action()
