/*
 * Read-only snapshot of the product list screen: a header, categories and filter subcategories
 * taken from domain types, and products wrapped for the shopping cart UI; copy() builds updated
 * states.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.entities

import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.FilterSubcategory
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShoppingCartProductWrapperUi

data class ProductListUiState(
        val header: ProductListHeaderUi,
        val categoryList: List<SimpleCategory>,
        val filterSubcategories: List<FilterSubcategory>,
        val productList: List<ShoppingCartProductWrapperUi>
)
