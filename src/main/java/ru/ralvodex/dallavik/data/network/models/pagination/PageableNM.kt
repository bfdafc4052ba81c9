/*
 * Carries pagination data: the page number, the page size and the total element count.
 */
package ru.ralvodex.dallavik.data.network.models.pagination

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this class's adapter.
 */
@JsonClass(generateAdapter = true)
data class PageableNM(
    @Json(name = "page_number") val pageNumber: Int,
    @Json(name = "page_size") val pageSize: Int,
    @Json(name = "total_elements") val totalElements: Int)
