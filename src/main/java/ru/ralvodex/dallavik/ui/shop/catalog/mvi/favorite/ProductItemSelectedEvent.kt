/*
 * Defines an action that carries the single ProductItem it names.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class ProductItemSelectedEvent(
    val product: ProductItem
) : ScreenAction()
