/*
 * Wraps the filter data object under the top-level "data" JSON key.
 */
package ru.ralvodex.dallavik.data.network.models.history

import com.squareup.moshi.Json

data class PurchaseHistoryFiltersNM(
    @Json(name = "data")
    val data: PurchaseHistoryFiltersNMDataNM?
)
