/*
 * One promotion category: a required integer id, plus an optional name, version and "created_at"
 * string.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json

data class PromotionCategoriesNMCategory (
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String?,
    @Json(name = "version") val version: Int?,
    @Json(name = "created_at") val createdAt: String?,
)
