package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer

import ru.ralvodex.dallavik.domain.entities.catalog.products.sorting.Sorting
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterComponentUi

/**
 * Builds the filter screen component of the sorting choice.
 */
interface SortingToUiTransformer : (Sorting) -> FilterComponentUi<*> {
    override fun invoke(sorting: Sorting): FilterComponentUi<*>
}
