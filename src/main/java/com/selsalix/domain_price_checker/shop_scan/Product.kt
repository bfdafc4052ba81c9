/*
 * Read-only record of a scanned product; the original price and the discount are nullable.
 */
package com.selsalix.domain_price_checker.shop_scan

/**
 * As a data class, equality, hashing and copy cover all ten properties.
 */
data class Product(
    val id: Long,
    val shopId: String,
    val name: String,
    val price: Double,
    val unit: String,
    val originalPrice: Double?,
    val barcode: String,
    val discount: Int?,
    val isAlcohol: Boolean,
    val isMarked: Boolean
)
