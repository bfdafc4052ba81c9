/*
 * Holds one product's price data; every field is nullable and defaults to null.
 */
package com.selsalix.domain_scan_and_go.price_controller

data class ProductInfo(
    val id: Long? = null,
    val shopId: String? = null,
    val name: String? = null,
    val price: Double? = null,
    val unit: String? = null,
    val originalPrice: Double? = null,
)
