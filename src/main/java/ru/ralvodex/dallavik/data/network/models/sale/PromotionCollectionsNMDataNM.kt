/*
 * Wraps a JSON collections list, which may itself be null.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json

data class PromotionCollectionsNMDataNM(
    @Json(name = "collections")
    val collections: List<PromotionCollectionsNMCollection>?
)
