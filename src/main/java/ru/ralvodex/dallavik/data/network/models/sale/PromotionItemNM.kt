/*
 * Outer envelope whose non-null data field wraps a single promotion item.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json

data class PromotionItemNM(
    @Json(name = "data")
    val data: PromotionItemNMDataNM
)
