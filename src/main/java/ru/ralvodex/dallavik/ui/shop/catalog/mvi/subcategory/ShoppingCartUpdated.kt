/*
 * ScreenAction carrying a ShoppingCart; data-class equality compares that cart value.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class ShoppingCartUpdated(val shoppingCart: ShoppingCart) : ScreenAction()
