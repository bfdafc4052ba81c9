package ru.ralvodex.dallavik.data.network.models.tickets

import com.squareup.moshi.Json
import ru.ralvodex.dallavik.data.network.models.pagination.PageableNM

/**
 * One page of the coupon showcase with its paging data (page number counted from 1, page size and
 * total number of items).
 */
data class MiddlewareShowcaseResponseNM(
    @Json(name = "items") val items: List<ShowcaseNM>,
    @Json(name = "pageable") val pageable: PageableNM
)
