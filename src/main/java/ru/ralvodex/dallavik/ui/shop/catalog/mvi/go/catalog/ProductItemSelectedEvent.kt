/*
 * Wraps the chosen ProductItem; equal items give equal events under data-class equality.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class ProductItemSelectedEvent(val product: ProductItem) : ScreenAction()
