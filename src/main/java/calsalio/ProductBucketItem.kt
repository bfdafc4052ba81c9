/*
 * Parcelable product record holding price, discount, shop, unit and flag fields.
 */
package calsalio

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Only count is a var, so the quantity can change in place.
 */
@Parcelize
data class ProductBucketItem(
    val itemId: Long = 0,
    val id: Long,
    val name: String,
    val price: Double,
    val shopId: Long,
    val originalPrice: Double?,
    val discountPercent: Int,
    var count: Int = 0,
    val unit: String,
    val barcode: String,
    val weight: Double? = 0.0,
    val isAlcohol: Boolean,
    val isMarked: Boolean
) : Parcelable
