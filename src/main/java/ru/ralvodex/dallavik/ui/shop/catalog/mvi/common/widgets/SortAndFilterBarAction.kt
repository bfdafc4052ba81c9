/*
 * Identifies which bar button was tapped, for the setOnItemClickListener callback.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets

enum class SortAndFilterBarAction {
    FILTER,
    SORT,
    CATEGORY
}
