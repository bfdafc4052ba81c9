/*
 * One Moshi-decoded page of favorite products plus its paging data.
 */
package ru.ralvodex.dallavik.data.network.models.favorite

import com.squareup.moshi.Json
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductItemNM
import ru.ralvodex.dallavik.data.network.models.pagination.PageableNM

data class FavoriteResponseNM(
    @Json(name = "items") val items: List<ProductItemNM>?,
    @Json(name = "pageable") val pageable: PageableNM
)
