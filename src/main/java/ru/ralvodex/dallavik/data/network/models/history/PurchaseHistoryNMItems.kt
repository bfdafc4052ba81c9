/*
 * Describes one history entry whose fields Moshi binds to the JSON keys id, created_at and data.
 */
package ru.ralvodex.dallavik.data.network.models.history

import com.squareup.moshi.Json
import org.json.JSONObject

data class PurchaseHistoryNMItems(
    @Json(name = "id")
    val id: Int,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "data")
    val data: JSONObject?
)
