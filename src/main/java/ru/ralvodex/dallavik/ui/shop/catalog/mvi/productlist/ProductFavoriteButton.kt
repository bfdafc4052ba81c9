/*
 * Screen action that carries the ProductItem whose favorite button was pressed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class ProductFavoriteButton(val product: ProductItem) : ScreenAction()
