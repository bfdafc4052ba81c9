/*
 * Parses a product's measure unit block: an Int currentType code and its ProductUnitNM entries.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.products.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductMeasureUnitNM(
    @Json(name = "current_type") val currentType: Int,
    @Json(name = "units") val units: List<ProductUnitNM>
)
