/*
 * Turns a network catalog search response into its domain form by converting its content and its
 * paging information separately.
 */
package ru.ralvodex.dallavik.repository.datamappers.catalog

import ru.ralvodex.dallavik.data.network.models.catalog.search.CatalogSearchResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.search.SearchContentNM
import ru.ralvodex.dallavik.domain.entities.catalog.search.CatalogSearchResponse
import ru.ralvodex.dallavik.domain.entities.catalog.search.SearchContent

fun CatalogSearchResponseNM.toDomainModel() =
    CatalogSearchResponse(
        content = content.toDomainModel(),
        pageable = pageable.toDomainModel()
    )

fun SearchContentNM.toDomainModel() =
    SearchContent(
        categories = categories?.map { it.toDomainModel() },
        products = products?.map { it.toDomainModel() }
    )
