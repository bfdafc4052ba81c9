/*
 * Holds one product's fields for display, with unit, price and original price already formatted as
 * text.
 */
package com.selsalix.ui_price_checker.shop_scan

data class ProductUM(
    val id: Long,
    val name: String,
    val shopId: String,
    val unitText: String,
    val priceText: String,
    val originalPriceText: String?,
    val discountPercent: Int,
    val barcode: String
)
