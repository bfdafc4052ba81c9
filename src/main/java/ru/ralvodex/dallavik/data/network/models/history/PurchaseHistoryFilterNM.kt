/*
 * Holds one purchase-history filter: a key, a name and a list of JSON object values, all nullable.
 */
package ru.ralvodex.dallavik.data.network.models.history

import com.squareup.moshi.Json
import org.json.JSONObject

data class PurchaseHistoryFilterNM(
    @Json(name = "key")
    val key: String?,
    @Json(name = "value")
    val value: List<JSONObject?>?,
    @Json(name = "name")
    val name: String?
)
