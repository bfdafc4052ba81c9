/*
 * Has the same shape as the decrement event: one ProductItem, compared by value.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class ProductIncrementEvent(val product: ProductItem) : ScreenAction()
