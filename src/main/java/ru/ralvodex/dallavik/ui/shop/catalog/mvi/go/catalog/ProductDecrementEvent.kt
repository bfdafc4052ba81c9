/*
 * Wraps one ProductItem as a ScreenAction; data-class equality compares that item.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class ProductDecrementEvent(val product: ProductItem) : ScreenAction()
