/*
 * Returns one filter or sorting component to its default selection and rebuilds its UI model. Each
 * branch copies the component's payload with the selection reset and passes the copy through a
 * transformer. Sort uses the sorting transformer; the other three kinds use the product filter
 * transformer. The result is therefore a newly built component, not the input edited in place.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

import javax.inject.Inject
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.ProductFilter
import ru.ralvodex.dallavik.domain.entities.catalog.products.sorting.Sorting
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterComponentUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer.ProductFilterToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer.SortingToUiTransformer

class FilterComponentUiResetterImpl @Inject constructor(
    
    private val productFilterToUiTransformer: ProductFilterToUiTransformer,
    private val sortingToUiTransformer: SortingToUiTransformer
) : FilterComponentUiResetter {
    
    override fun invoke(componentUi: FilterComponentUi<*>): FilterComponentUi<*> {
        // The when has no else branch, so a new FilterComponentUi kind will not compile until it
        // gets a reset rule here.
        return when (componentUi) {
            is FilterComponentUi.Sort -> {
                val defaultPayload = componentUi.payload.copy(
                    selectedId = componentUi.payload.defaultSelectedId
                )
                sortingToUiTransformer.invoke(defaultPayload)
            }
            is FilterComponentUi.DropDown -> {
                val defaultPayload = componentUi.payload.copy(
                    selected = emptySet()
                )
                productFilterToUiTransformer.invoke(defaultPayload)
            }
            is FilterComponentUi.ColorList -> {
                val defaultPayload = componentUi.payload.copy(
                    selected = emptySet()
                )
                productFilterToUiTransformer.invoke(defaultPayload)
            }
            is FilterComponentUi.RangeSlider -> {
                // Selection spans the full range again
                val defaultPayload = componentUi.payload.copy(
                    maxSelected = componentUi.payload.max,
                    minSelected = componentUi.payload.min
                )
                // For example, min 0 and max 100 with 20..60 selected becomes 0..100 selected.
                productFilterToUiTransformer.invoke(defaultPayload)
            }
        }
    }
}
