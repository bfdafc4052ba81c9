/*
 * Holds one promotion parsed by Moshi from JSON: category id, label, context text and its product
 * items, all required since none has a default.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.promotions.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductItemNM

@JsonClass(generateAdapter = true)
data class MainPromotionNM(
    @Json(name = "category_id") val categoryId: Int,
    @Json(name = "label") val label: String,
    @Json(name = "context") val context: String,
    @Json(name = "products") val products: List<ProductItemNM>
)
