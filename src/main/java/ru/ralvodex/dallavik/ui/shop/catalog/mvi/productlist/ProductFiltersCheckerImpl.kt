/*
 * Builds the filter bar state from a loaded product list. The flag for non-default filter values
 * comes from comparing each filter's selection with its bounds. The categories panel is shown only
 * on promo lists that have categories, and the filter panel whenever any filters exist. The class
 * keeps no state, so one injected instance can serve every call.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import java.math.BigDecimal

import javax.inject.Inject

import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.ProductFilter
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories

class ProductFiltersCheckerImpl @Inject constructor() : ProductFiltersChecker {
    companion object {
        /**
         * Goes through the Float's decimal string, so 0.1f becomes 0.1 and not its long binary
         * expansion. It then rounds to a whole number with half-down rounding: 99.5 becomes 99 and
         * 99.6 becomes 100.
         */
        private fun Float.toScaledDecimal(): BigDecimal =
            BigDecimal(toString()).setScale(0, BigDecimal.ROUND_HALF_DOWN)
    }

    override fun invoke(products: ProductListWithCategories, isPromo: Boolean): ProductListScreen.FilterBarState {
        val categories = products.categories
        val filters = products.filters

        // An empty filter list gives false. A range counts as applied only if a selected end
        // differs from its bound after rounding. With min 0.0, minSelected 0.4, max 99.5 and
        // maxSelected 99.4, both ends round equal, so it is not applied. With max 100.0 and
        // maxSelected 99.5, 99 < 100, so it is applied. Colour and drop-down filters count once
        // anything is selected.
        val isFiltersApplied = filters.any { filter ->
            when (filter) {
                is ProductFilter.Range -> {
                    (filter.maxSelected.toScaledDecimal() < filter.max.toScaledDecimal())
                            || (filter.minSelected.toScaledDecimal() > filter.min.toScaledDecimal())
                }
                is ProductFilter.Color -> filter.selected.isNotEmpty()
                is ProductFilter.DropDown -> filter.selected.isNotEmpty()
            }
        }
        val isCategoriesPanelVisible = categories.isNotEmpty() && isPromo
        val isFiltersPanelVisible = filters.isNotEmpty()

        return ProductListScreen.FilterBarState(
            isNotDefaultFilterValues = isFiltersApplied,
            isCategoryVisible = isCategoriesPanelVisible,
            isFilterVisible = isFiltersPanelVisible
        )
    }
}
