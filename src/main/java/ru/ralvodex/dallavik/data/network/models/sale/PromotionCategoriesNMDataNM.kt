/*
 * Holds the "categories" list, which may be null as well as empty.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json

data class PromotionCategoriesNMDataNM (
    @Json(name = "categories") val categories: List<PromotionCategoriesNMCategory>?,
)
