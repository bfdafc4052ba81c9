/*
 * Screen action that carries the ProductItem the user selected in the list.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class ProductItemSelectedEvent(val product: ProductItem): ScreenAction()
