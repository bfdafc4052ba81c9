/*
 * Holds the state of a product bucket list: its products, an optional package item and price,
 * BigDecimal totals for the final sum, discount and pre-discount sum, a product count, and the id
 * of the product whose swipe menu is open.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils

import java.math.BigDecimal

data class ProductBucketState(
    val products: List<Product>?,
    val packageItem: Product? = null,
    val finalSum: BigDecimal? = null,
    val discountSum: BigDecimal? = null,
    val sumWithoutDiscount: BigDecimal? = null,
    val countOfProducts: Int?,
    val packagePrice: BigDecimal? = null,
    val isContainPackage: Boolean? = false,
    val swipeMenuVisibleProductId: Int?,
) {
    /**
     * isWeight defaults to whether weight is non-null, fixed at construction; copy() reuses the
     * same mutable itemsId list.
     */
    data class Product(
        var itemsId: MutableList<Long> = mutableListOf(),
        var weightItemId: Long,
        val id: Long,
        val itemPriceWithoutDiscount: String?,
        val finalItemPrice: String?,
        val discountPercent: Int,
        val originalPrice: Double?,
        val name: String,
        val price: Double,
        val weight: Double?,
        val isWeight: Boolean = weight != null,
        var quantity: Int = 0,
        val barcode: String,
        val unit: String,
        val isAvailable: Boolean,
    )
}
