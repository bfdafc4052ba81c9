package ru.ralvodex.dallavik.data.network.models.catalog.products

import com.squareup.moshi.Json

/**
 * Price of one unit; discount is the price before the promotion and is absent when there is none.
 */
data class ProductPriceNM(
    @Json(name = "value") val value: Double,
    @Json(name = "discount") val discount: Double? = null
)
