/*
 * Top-level catalog response whose required "data" field holds the catalog payload.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json

data class PromotionCatalogNM (
    @Json(name = "data") val data: PromotionCatalogNMDataNM,
)
