/*
 * Defines an action that carries the one ProductItem it applies to, and no other data.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class ProductDecrementEvent(
    val product: ProductItem
) : ScreenAction()
