/*
 * Carries one product's price data as plain fields with no @Json names; originalPrice and discount
 * are nullable and every other field is required.
 */
package ru.ralvodex.dallavik.data.network.models.sag

data class SAGProductPriceResponseNM(
    val productId: Long,
    val name: String,
    val unit: String,
    val price: Double,
    val originalPrice: Double?,
    val discount: Double?,
    val isAlcohol: Boolean,
    val isMarked: Boolean
)
