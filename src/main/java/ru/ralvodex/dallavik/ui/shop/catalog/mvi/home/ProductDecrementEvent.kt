/*
 * Wraps one ProductItem in an action compared by value, so equality follows ProductItem's own
 * equals.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class ProductDecrementEvent(val product: ProductItem) : ScreenAction()
