/*
 * Holds one promotion item as decoded by Moshi, where each @Json name gives the wire key for its
 * property.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json
import org.json.JSONObject
import ru.ralvodex.dallavik.data.network.models.general.ButtonDataNM

/**
 * Only id is non-null, and data keeps its payload as an untyped JSONObject rather than a typed
 * model.
 */
data class PromotionItemsNMItem(
    @Json(name = "id") val id: Int,
    @Json(name = "data") val data: JSONObject?,
    @Json(name = "version") val version: Int?,
    @Json(name = "favorite_version") val favoriteVersion: Int?,
    @Json(name = "is_favorite") val isFavorite: Boolean?,
    @Json(name = "button") val button: ButtonDataNM?,
    @Json(name = "created_at") val createdAt: String?
)
