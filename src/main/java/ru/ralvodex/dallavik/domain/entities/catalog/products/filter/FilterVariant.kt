/*
 * Models one filter option as either a text label or an Int color, both sharing a string id.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products.filter

sealed class FilterVariant(
    open val id: String
) {
    data class Text(
        override val id: String,
        val label: String
    ) : FilterVariant(id)


    data class Color(
        override val id: String,
        val color: Int
    ) : FilterVariant(id)
}
