/*
 * Wraps one page of search results: matched content plus PageableNM paging data, both required by
 * the Moshi-generated adapter.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.ralvodex.dallavik.data.network.models.pagination.PageableNM

@JsonClass(generateAdapter = true)
data class CatalogSearchResponseNM(
    @Json(name = "content") val content: SearchContentNM,
    @Json(name = "pageable") val pageable: PageableNM
)
