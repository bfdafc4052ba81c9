/*
 * One unit type's quantity range, step and weight per step, read from JSON.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.products.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing weight_by_step becomes 0.0.
 */
@JsonClass(generateAdapter = true)
data class ProductUnitNM(
    @Json(name = "max_quantity") val maxQuantity: Double,
    @Json(name = "min_quantity") val minQuantity: Double,
    @Json(name = "step") val step: Double,
    @Json(name = "type") val type: Int,
    @Json(name = "weight_by_step") val weightByStep: Double = 0.0
)
