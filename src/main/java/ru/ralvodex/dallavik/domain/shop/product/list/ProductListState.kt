/*
 * Keeps the product list, next-page loading and filters as three separate LCE states with
 * Throwable errors, each null by default.
 */
package ru.ralvodex.dallavik.domain.shop.product.list

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductFiltersAndSorting
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories

/**
 * Properties are var, so mutating one changes this object's equals and hashCode.
 */
data class ProductListState(
    var products: LceStateGeneric<ProductListWithCategories, Throwable>? = null,
    var nextPageLoadingState: LceStateGeneric<Unit, Throwable>? = null,
    var filtersAndSorting: LceStateGeneric<ProductFiltersAndSorting, Throwable>? = null
)
