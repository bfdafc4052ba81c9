/*
 * Maps a nullable ProductBucketItem to a ProductUM for the product screen, and returns null when
 * the receiver is null. Prices are scaled to two decimals, and weight is read from the barcode
 * only for weight items.
 */
package com.selsalix.ui_scan_and_go.product.mappers

import com.selsalix.ui_scan_and_go.product.models.ProductUM
import com.selsalix.ui_scan_and_go.utils.getWeightFromBarcode
import java.math.RoundingMode
import calsalio.ProductBucketItem
import calsalio.isWeight

fun ProductBucketItem?.toProductScreenUM(): ProductUM? = this?.let {
    // HALF_EVEN rounds ties toward the even digit, so 2.345 becomes 2.34 and 2.355 becomes 2.36.
    ProductUM(
        id = it.id,
        name = it.name,
        price = it.price.toString().toBigDecimal().setScale(2, RoundingMode.HALF_EVEN),
        discountPercent = it.discountPercent,
        discount = it.discountPercent,
        unit = it.unit,
        originalPrice = it.originalPrice?.toBigDecimal()?.setScale(2, RoundingMode.HALF_EVEN),
        barcode = it.barcode,
        weight = if (it.isWeight())  getWeightFromBarcode(it.barcode) else null,
        isAlcohol = it.isAlcohol
    )
}
