package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.mappers

import calsalio.ProductBucketItem
import calsalio.isWeight
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState
import com.selsalix.ui_scan_and_go.utils.getFinalItemPrice
import com.selsalix.ui_scan_and_go.utils.getItemIds
import com.selsalix.ui_scan_and_go.utils.getItemPriceWithoutDiscount

/**
 * The bucket holds one entry per unit of a counted product, so the entries of one product id
 * become one row whose quantity is their number and whose itemsId lists them in bucket order.
 * Every weighed entry stays a row of its own, with its entry id as weightItemId. Rows come in the
 * order their product first appears in the bucket.
 */
fun List<ProductBucketItem>.toListProdBucket(): List<ProductBucketState.Product> {
    val rows = mutableListOf<ProductBucketState.Product>()
    val countedIds = mutableSetOf<Long>()
    forEach { item ->
        if (item.isWeight()) {
            rows.add(item.toWeightRow())
        } else if (countedIds.add(item.id)) {
            rows.add(item.toCountRow(getItemIds(item.id, this)))
        }
    }
    return rows
}

private fun ProductBucketItem.toCountRow(itemIds: ArrayList<Long>): ProductBucketState.Product {
    val quantity = itemIds.size
    return ProductBucketState.Product(
        itemsId = itemIds.toMutableList(),
        weightItemId = itemIds.first(),
        id = id,
        itemPriceWithoutDiscount = getItemPriceWithoutDiscount(this, quantity),
        finalItemPrice = getFinalItemPrice(this, quantity),
        discountPercent = discountPercent,
        originalPrice = originalPrice,
        name = name,
        price = price,
        weight = null,
        quantity = quantity,
        barcode = barcode,
        unit = unit,
        isAvailable = true
    )
}

private fun ProductBucketItem.toWeightRow(): ProductBucketState.Product =
    ProductBucketState.Product(
        itemsId = mutableListOf(itemId),
        weightItemId = itemId,
        id = id,
        itemPriceWithoutDiscount = getItemPriceWithoutDiscount(this, 1),
        finalItemPrice = getFinalItemPrice(this, 1),
        discountPercent = discountPercent,
        originalPrice = originalPrice,
        name = name,
        price = price,
        // A weighed entry without a weight still has to be shown as weighed.
        weight = weight ?: 0.0,
        quantity = 1,
        barcode = barcode,
        unit = unit,
        isAvailable = true
    )

/**
 * Back from a bucket row to the scanned-product form that the product screen shows. The row does
 * not know the alcohol and marking flags, so they are false.
 */
fun ProductBucketState.Product.toProductBucketItem(shopId: Long?): ProductBucketItem =
    ProductBucketItem(
        itemId = if (isWeight) weightItemId else itemsId.firstOrNull() ?: weightItemId,
        id = id,
        name = name,
        price = price,
        shopId = shopId ?: 0L,
        originalPrice = originalPrice,
        discountPercent = discountPercent,
        count = quantity,
        unit = unit,
        barcode = barcode,
        weight = weight,
        isAlcohol = false,
        isMarked = false
    )
