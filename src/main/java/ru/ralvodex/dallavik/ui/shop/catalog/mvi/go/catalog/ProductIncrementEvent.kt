/*
 * Pairs a ProductItem with a ShoppingCart in one ScreenAction, so both travel together.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class ProductIncrementEvent(val product: ProductItem, val cart: ShoppingCart) : ScreenAction()
