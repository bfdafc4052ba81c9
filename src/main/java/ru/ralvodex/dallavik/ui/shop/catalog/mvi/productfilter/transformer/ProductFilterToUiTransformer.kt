package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer

import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.ProductFilter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterComponentUi

/**
 * Builds the filter screen component (text, colours, range, switch ...) of one product filter.
 */
interface ProductFilterToUiTransformer : (ProductFilter) -> FilterComponentUi<*> {
    override fun invoke(productFilter: ProductFilter): FilterComponentUi<*>
}
