/*
 * Holds what the product list draws as one immutable value: an optional header, a category list
 * and the product items.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.entities

import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.models.GoProductItemUi

data class GoProductListUiState(
    val header: String?,
    val categoryList: List<SimpleCategory>,
    val productList: List<GoProductItemUi>
)
