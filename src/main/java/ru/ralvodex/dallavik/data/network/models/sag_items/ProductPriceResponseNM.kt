/*
 * Carries one product's id, name, unit and price; originalPrice may be null.
 */
package ru.ralvodex.dallavik.data.network.models.sag_items

data class ProductPriceResponseNM(
    val productId: Long,
    val name: String,
    val unit: String,
    val price: Double,
    val originalPrice: Double?
)
