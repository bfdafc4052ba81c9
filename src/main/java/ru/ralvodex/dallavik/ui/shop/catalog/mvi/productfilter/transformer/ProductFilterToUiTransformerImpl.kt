/*
 * Turns one domain ProductFilter into the UI filter component of the matching kind. A Range
 * becomes a range slider and a Color becomes a color list. A DropDown becomes a drop-down whose
 * summary text and reset flag come from its current selection. Each component keeps the source
 * filter as its payload.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer

import javax.inject.Inject
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.ProductFilter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterComponentUi

class ProductFilterToUiTransformerImpl @Inject constructor() :
    ProductFilterToUiTransformer {

    override fun invoke(productFilter: ProductFilter): FilterComponentUi<*> {
        return when (productFilter) {
            is ProductFilter.Range -> FilterComponentUi.RangeSlider(
                id = productFilter.id,
                label = productFilter.label,
                payload = productFilter
            )
            is ProductFilter.DropDown -> {
                // Keeps the variants whose id is among the selected ids, in the variants' own
                // order. Selected ids with no matching variant are dropped.
                val selectedValues = productFilter.variants.filter { it.id in productFilter.selected }
                val isSelectedValue = selectedValues.isNotEmpty()
                val selectedValueText = if (isSelectedValue) {
                    if (productFilter.isMultiple) {
                        // joinToString uses its default ", " separator, so selected labels Red and
                        // Blue give "Red, Blue".
                        selectedValues.joinToString(transform = { it.label })
                    } else {
                        // Single choice shows only the first matching variant in variants order,
                        // even if more ids are selected.
                        selectedValues.first().label
                    }
                } else {
                    // With no matching selection, the placeholder is shown and hasReset is false.
                    productFilter.placeholder
                }
                FilterComponentUi.DropDown(
                    id = productFilter.id,
                    label = productFilter.label,
                    payload = productFilter,
                    description = selectedValueText,
                    hasReset = isSelectedValue
                )
            }
            is ProductFilter.Color -> FilterComponentUi.ColorList(
                id = productFilter.id,
                label = productFilter.label,
                payload = productFilter
            )
        }
    }

}
