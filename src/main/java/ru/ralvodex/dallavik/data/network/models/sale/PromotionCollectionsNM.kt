/*
 * Top-level collections response; its required "data" field wraps the collections payload.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json

data class PromotionCollectionsNM(
    @Json(name = "data") val data: PromotionCollectionsNMDataNM,
)
