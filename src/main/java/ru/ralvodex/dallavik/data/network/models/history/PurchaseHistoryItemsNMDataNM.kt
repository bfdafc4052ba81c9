/*
 * Holds one page of purchase-history items with nullable cursors for the previous and next pages.
 */
package ru.ralvodex.dallavik.data.network.models.history

import com.squareup.moshi.Json

data class PurchaseHistoryItemsNMDataNM(
    @Json(name = "items")
    val items: List<PurchaseHistoryNMItems?>?,
    @Json(name = "prev_cursor")
    val prevCursor: String?,
    @Json(name = "next_cursor")
    val nextCursor: String?
)
