/*
 * Lists filter kinds, each tied to a lowercase string in type.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products.filter

enum class FilterType(val type: String) {
    RANGE("range"),
    DROP_DOWN_SINGLE("drop_down_single"),
    DROP_DOWN_MULTIPLE("drop_down_multiple"),
    COLOR("color")
}
