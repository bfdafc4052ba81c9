/*
 * Wraps one page of purchase-history items under the top-level "data" JSON key.
 */
package ru.ralvodex.dallavik.data.network.models.history

import com.squareup.moshi.Json

data class PurchaseHistoryItemsNM(
    @Json(name = "data")
    val data: PurchaseHistoryItemsNMDataNM?
)
