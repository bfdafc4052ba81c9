/*
 * Function type that maps a product list with categories and a promo flag to a FilterBarState.
 * ProductFiltersCheckerImpl implements it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories

interface ProductFiltersChecker : (ProductListWithCategories, Boolean) -> ProductListScreen.FilterBarState
