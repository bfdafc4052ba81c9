/*
 * Moshi-serialized quantity rules for one unit type: the allowed range from min_quantity to
 * max_quantity, the step between quantities, and weight_by_step.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.model.product.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The generated Moshi adapter treats every non-null property without a default as required, so a
 * JSON object missing any of these five keys fails to parse.
 */
@JsonClass(generateAdapter = true)
data class ProductUnitDB(
        @Json(name = "max_quantity")
        val maxQuantity: BigDecimal,
        @Json(name = "min_quantity")
        val minQuantity: BigDecimal,
        @Json(name = "step")
        val step: BigDecimal,
        @Json(name = "type")
        val type: ProductUnitTypeDB,
        @Json(name = "weight_by_step")
        val weightByStep: BigDecimal
)
