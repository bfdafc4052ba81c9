/*
 * Top-level categories response; its required "data" field wraps the category list.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json

data class PromotionCategoriesNM (
    @Json(name = "data") val data: PromotionCategoriesNMDataNM,
)
