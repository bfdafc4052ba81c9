/*
 * Outer envelope whose non-null data field wraps the promotion items list.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json

data class PromotionItemsNM(
    @Json(name = "data")
    val data: PromotionItemsNMDataNM,
)
