/*
 * Models one row of a product filter screen as a closed set of variants, each carrying an id, a
 * label and a typed payload from the domain layer.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities

import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.ProductFilter
import ru.ralvodex.dallavik.domain.entities.catalog.products.sorting.Sorting

/**
 * Fixed id given to every Sort component, since sorting is not a filter with its own id.
 */
const val SORTING_UI_ID = "sorting_ui_id"

/**
 * The covariant out T lets each variant be treated as FilterComponentUi<Any>, so a single list can
 * mix all four kinds.
 */
sealed class FilterComponentUi<out T>(
    open val id: String,
    open val label: String,
    open val payload: T
) {

    /**
     * Sort takes no id parameter and always passes SORTING_UI_ID, so its data-class equality
     * compares only label, payload, description and hasReset.
     */
    data class Sort(
        override val label: String,
        override val payload: Sorting,
        val description: String,
        val hasReset: Boolean
    ) : FilterComponentUi<Sorting>(SORTING_UI_ID, label, payload)

    data class DropDown(
        override val id: String,
        override val label: String,
        override val payload: ProductFilter.DropDown,
        val description: String,
        val hasReset: Boolean
    ) : FilterComponentUi<ProductFilter.DropDown>(id, label, payload)

    /**
     * Unlike Sort and DropDown, ColorList and RangeSlider carry no description or hasReset flag.
     */
    data class ColorList(
        override val id: String,
        override val label: String,
        override val payload: ProductFilter.Color
    ) : FilterComponentUi<ProductFilter.Color>(id, label, payload)

    data class RangeSlider(
        override val id: String,
        override val label: String,
        override val payload: ProductFilter.Range
    ) : FilterComponentUi<ProductFilter.Range>(id, label, payload)
}
