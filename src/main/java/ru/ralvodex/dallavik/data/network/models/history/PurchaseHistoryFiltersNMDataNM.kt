/*
 * Maps the JSON "filters" array to the items property; any entry may be null.
 */
package ru.ralvodex.dallavik.data.network.models.history

import com.squareup.moshi.Json

data class PurchaseHistoryFiltersNMDataNM(
    @Json(name = "filters")
    val items: List<PurchaseHistoryFilterNM?>?
)
