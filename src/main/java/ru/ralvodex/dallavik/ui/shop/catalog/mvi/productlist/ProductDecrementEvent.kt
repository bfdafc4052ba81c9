/*
 * Screen action that carries the ProductItem of a decrement event.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class ProductDecrementEvent(val product: ProductItem): ScreenAction()
