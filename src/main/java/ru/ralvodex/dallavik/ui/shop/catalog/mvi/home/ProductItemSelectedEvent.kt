/*
 * An action compared by value that carries a single ProductItem and is a different type from the
 * increment and decrement events.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class ProductItemSelectedEvent(val product: ProductItem) : ScreenAction()
