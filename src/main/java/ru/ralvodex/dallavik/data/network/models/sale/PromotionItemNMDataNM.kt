/*
 * Holds a single promotion item, which may be null.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json

data class PromotionItemNMDataNM(
    @Json(name = "item")
    val item: PromotionItemsNMItem?
)
