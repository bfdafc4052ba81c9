/*
 * Builds the sort UI component from a Sorting. It looks up the selected variant by id and shows
 * its label under a localized title read from resources. Reset is offered only when the selection
 * differs from the default.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer

import javax.inject.Inject
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.catalog.products.sorting.Sorting
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterComponentUi

class SortingToUiTransformerImpl @Inject constructor(
    private val resourceReader: ResourceReader
) : SortingToUiTransformer {

    override fun invoke(sorting: Sorting): FilterComponentUi<*> {
        val selectedVariant = sorting.variants.firstOrNull { variant -> variant.id == sorting.selectedId }
        val isSelectedByUser = selectedVariant != null && (selectedVariant.id != sorting.defaultSelectedId)
        val title = resourceReader.getString(R.string.product_filter_sorting)
        // If selectedId matches no variant, the description is empty and hasReset is false.
        val selectedValue = selectedVariant?.label ?: ""
        return FilterComponentUi.Sort(
            label = title,
            payload = sorting,
            description = selectedValue,
            hasReset = isSelectedByUser
        )
    }

}
