package ru.ralvodex.dallavik.data.network.models.catalog.go.category

import com.squareup.moshi.Json
import ru.ralvodex.dallavik.data.network.models.catalog.categories.sub.SubCategoryNM

/**
 * A promoted category of the Go shop with its subcategories, which may be missing.
 */
data class PromotionCategoryNM(
    @Json(name = "id") val id: Int,
    @Json(name = "label") val label: String,
    @Json(name = "context") val context: String,
    @Json(name = "subcategories") val subcategories: List<SubCategoryNM>? = null
)
