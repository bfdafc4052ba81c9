/*
 * One product entry for the shopping cart, with fields mapped to snake_case JSON keys.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.products.shoppingcart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Quantity is a Double, allowing fractional amounts.
 */
@JsonClass(generateAdapter = true)
data class ProductToShoppingCartNM(
    @Json(name = "product_id")
    val productId: Int,
    @Json(name = "measure_unit_type")
    val measureUnitType: Int,
    @Json(name = "quantity")
    val quantity: Double
)
