/*
 * Holds the list of promotion items; the list may be null.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json

data class PromotionItemsNMDataNM(
    @Json(name = "items")
    val items: List<PromotionItemsNMItem>?
)
