/*
 * Moshi maps one promotion collection from JSON; only id is non-nullable, and the other fields may
 * be null.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json

data class PromotionCollectionsNMCollection(
    @Json(name = "id")
    val id: Int,
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "title_url")
    val titleUrl: String?,
    @Json(name = "version")
    val version: Int?,
    @Json(name = "created_at")
    val createdAt: String?
)
