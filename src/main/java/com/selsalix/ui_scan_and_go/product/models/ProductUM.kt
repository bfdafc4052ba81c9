/*
 * Holds a product's screen data as a Parcelable data class. The Parcelize plugin generates its
 * parceling code, so it can travel in a Bundle.
 */
package com.selsalix.ui_scan_and_go.product.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class ProductUM(
    val id: Long?,
    val name: String?,
    val price: BigDecimal?,
    val discountPercent: Int,
    val discount: Int?,
    val unit: String?,
    val originalPrice: BigDecimal?,
    val barcode: String?,
    val weight: BigDecimal?,
    val isAlcohol: Boolean?
    ): Parcelable
