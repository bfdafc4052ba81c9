/*
 * Couples the search content with the Pageable value returned alongside it.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.search

import ru.ralvodex.dallavik.domain.entities.pagination.Pageable

data class CatalogSearchResponse(
        val content: SearchContent,
        val pageable: Pageable
)
