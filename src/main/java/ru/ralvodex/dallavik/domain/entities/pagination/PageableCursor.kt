/*
 * Holds the cursors for neighbouring pages; both default to null, so callers must supply only
 * listIsEmpty.
 */
package ru.ralvodex.dallavik.domain.entities.pagination

data class PageableCursor(
    val prevCursor: String? = null,
    val nextCursor: String? = null,
    val listIsEmpty: Boolean
)
