/*
 * Models product-list filters as a closed set of three forms, each with an id and label. Range
 * keeps its bounds and selected bounds, while the other two keep variants and a set of selected
 * ids.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products.filter

sealed class ProductFilter(
    open val id: String,
    open val label: String
) {
    data class Range(
        override val id: String,
        override val label: String,
        val max: Float,
        val maxSelected: Float,
        val min: Float,
        val minSelected: Float
    ) : ProductFilter(id, label)


    /**
     * isMultiple lets one class serve both single and multiple choice.
     */
    data class DropDown(
        override val id: String,
        override val label: String,
        val isMultiple: Boolean,
        val placeholder: String,
        val variants: List<FilterVariant.Text>,
        val selected: Set<String>
    ) : ProductFilter(id, label)


    /**
     * Being a set, selected holds each variant id at most once.
     */
    data class Color(
        override val id: String,
        override val label: String,
        val variants: List<FilterVariant.Color>,
        val selected: Set<String>
    ) : ProductFilter(id, label)
}
