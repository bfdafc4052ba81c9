/*
 * Moshi-serialized measurement options for a product: the type under "current_type" and the list
 * of available units under "units".
 */
package ru.ralvodex.dallavik.data.storage.db.shop.model.product.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductMeasureUnitDB(
        @Json(name = "current_type")
        val currentType: ProductUnitTypeDB,
        @Json(name = "units")
        val units: List<ProductUnitDB>
)
