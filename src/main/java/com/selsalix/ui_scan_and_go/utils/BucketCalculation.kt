/*
 * Computes bucket totals, per-line prices and discounts from ProductBucketItem lists and builds a
 * ProductBucketState from them. Items are split into weighed ones (unit "KG", priced as weight ×
 * price) and counted ones (each entry adds its price). infoAboutProductBucketState calls the four
 * sum functions, combines the discounted and undiscounted totals, and separates out the entry with
 * PACKAGE_ID. The remaining functions pass bucket edits to ProductScreenModel or
 * ProductBucketScreenModel and do nothing when bucketId is null; every edit except clearBucket is
 * followed by getProductBucket(bucketId) to reload the bucket.
 */
package com.selsalix.ui_scan_and_go.utils

import com.selsalix.domain_scan_and_go.price_controller.ProductInfo
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.mappers.toListProdBucket
import calsalio.ProductBucketItem
import calsalio.isWeight
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Сумма продуктов которые не имеют веса*/
fun getCountProductsPrice(products: List<ProductBucketItem>?): BigDecimal? {
    // Returns null, not zero, only for a null or empty list. A non-empty list that holds only KG
    // entries gives 0.
    if (products.isNullOrEmpty()) return null

    var summize = BigDecimal.valueOf(0L)

    // Each non-KG entry adds its price once, with no count multiplier.
    val countProducts = products.filter { it.unit != "KG" }
    countProducts.forEach {
        // The Double goes through its string form, so the BigDecimal keeps the printed digits (0.1
        // stays 0.1). Each price is rounded half-even to cents before it is added, so 2.345
        // becomes 2.34.
        val price = BigDecimal(it.price.toString()).setScale(2, RoundingMode.HALF_EVEN)
            ?: it.originalPrice?.let { originalPrice ->
                BigDecimal(originalPrice.toString()).setScale(2, RoundingMode.HALF_EVEN)
            }
            ?: BigDecimal.valueOf(0L).setScale(2, RoundingMode.HALF_EVEN)
        summize = summize.add(price)
    }

    return summize
}

fun getCountProductsPriceWithoutDiscount(products: List<ProductBucketItem>?): BigDecimal {
    // Sums in Double and rounds only the final total, unlike getCountProductsPrice. Entries
    // without originalPrice add 0, and a null list gives 0.00.
    var originPriceSum = 0.0

    products?.filter { it.unit != "KG" }?.forEach {
        val originPrice = it.originalPrice ?: 0.0
        originPriceSum += originPrice
    }

    return BigDecimal(originPriceSum.toString()).setScale(2, RoundingMode.HALF_EVEN)
}

fun getWeightPriceWithoutDiscount(products: List<ProductBucketItem>?): BigDecimal {
    var weightPricePositive = 0.0

    // Only KG entries with a known weight count. For example, weight 0.5 with originalPrice 200.0
    // adds 100.0, and an entry with no originalPrice adds 0.
    val countProducts = products?.filter { it.unit == "KG" && it.weight != null }

    if (!countProducts.isNullOrEmpty()) {
        countProducts.forEach {
            val originCost = it.originalPrice?.let { originalPrice -> it.weight?.times(originalPrice) } ?: 0.0
            weightPricePositive += originCost
        }
    }

    val priceWithoutDiscountWeight = BigDecimal(weightPricePositive.toString()).setScale(2, RoundingMode.HALF_EVEN)
    return priceWithoutDiscountWeight
}

/**
 * Сумма продуктов которые имеют вес*/
fun getWeightPrice(products: List<ProductBucketItem>?): BigDecimal? {
    if (products.isNullOrEmpty()) return null

    var weightPricePositive = 0.0

    // Each weighed entry adds weight × price, for example 0.5 × 120.0 = 60.0. A list with no
    // weighed entries gives 0.00 rather than null.
    val countProducts = products.filter { it.unit == "KG" && it.weight != null }
    if (countProducts.isNotEmpty()) {
        countProducts.forEach {
            val cost = it.weight!! * it.price
            weightPricePositive += cost
        }
    }

    return BigDecimal(weightPricePositive.toString()).setScale(2, RoundingMode.HALF_EVEN)
}

/**
 * Позиции списка, относящиеся к тому же продукту*/
fun getFilteredList(
    productData: ProductBucketItem?,
    listProduct: List<ProductBucketItem>?
): List<ProductBucketItem>? {
    productData?.let { product ->
        if (!listProduct.isNullOrEmpty()) {
            // Weighed entries match on itemId and counted entries match on id. A null product or
            // an empty list falls through to null.
            return if (product.isWeight()) listProduct.filter { products -> products.itemId == product.itemId }
            else listProduct.filter { products -> products.id == product.id }
        }
    }
    return null
}

fun removeProduct(
    bucketId: Long?,
    productBucketScreenModel: ProductBucketScreenModel,
    productScreenModel: ProductScreenModel,
    product: ProductBucketState.Product
) {
    // Counted products are removed by product id through ProductBucketScreenModel. Weighed ones
    // are removed by weightItemId through ProductScreenModel.deleteItem.
    if (product.unit != "KG") {
        removeCountType(bucketId, productBucketScreenModel, productScreenModel, product.id)
    } else {
        removeWeightType(bucketId, productScreenModel, product)
    }
}

fun removeCountType(
    bucketId: Long?,
    productBucketScreenModel: ProductBucketScreenModel,
    productScreenModel: ProductScreenModel,
    productId: Long
) {
    if (bucketId != null) {
        productBucketScreenModel.removeProductTypeFromProductBucket(bucketId, productId)
        productScreenModel.getProductBucket(bucketId)
    }
}

fun removeWeightType(
    bucketId: Long?,
    productScreenModel: ProductScreenModel,
    product: ProductBucketState.Product
) {
    if (bucketId != null) {
        productScreenModel.deleteItem(product.weightItemId, bucketId)
        productScreenModel.getProductBucket(bucketId)
    }
}

fun getCountFinalPrice(
    productData: ProductBucketItem,
    count: Int
): String {
    // Example: price 49.99 × count 3 gives a Double near 149.97, which half-even rounding turns
    // into "149.97".
    val finalItemPrice = productData.price * count
    val price =
        BigDecimal(finalItemPrice.toString()).setScale(2, RoundingMode.HALF_EVEN)
    return price.toString()
}

fun getCountItemPriceWithoutDiscount(
    productData: ProductBucketItem,
    count: Int
): String? {
    // A missing originalPrice gives null rather than "0.00".
    productData.originalPrice ?: return null

    val finalItemPrice = productData.originalPrice!! * count
    val price =
        BigDecimal(finalItemPrice.toString()).setScale(2, RoundingMode.HALF_EVEN)
    return price.toString()
}

fun getWeightFinalItemPrice(productData: ProductBucketItem): String? {
    if (productData.weight == null) return null
    // Example: weight 0.5 × price 120.0 = 60.0, returned as "60.00".
    val finalItemPrice = BigDecimal((productData.weight!! * productData.price).toString())
    val price = finalItemPrice.setScale(2, RoundingMode.HALF_EVEN)
    return price.toString()
}

fun getWeightItemPriceWithoutDiscount(productData: ProductBucketItem): String? {
    if (productData.weight == null) return null
    if (productData.originalPrice == null) return null

    val finalItemPrice = productData.originalPrice!! * productData.weight!!
    val price =
        BigDecimal(finalItemPrice.toString()).setScale(2, RoundingMode.HALF_EVEN)
    return price.toString()
}

fun getFinalItemPrice(
    productData: ProductBucketItem,
    count: Int
): String? {
    // isWeight picks the formula. Weighed items ignore count and use weight × price, while counted
    // items use price × count.
    return if (productData.isWeight()) {
        getWeightFinalItemPrice(productData)
    } else {
        getCountFinalPrice(productData, count)
    }
}

fun getItemPriceWithoutDiscount(
    productData: ProductBucketItem,
    count: Int
): String? {
    return if (productData.isWeight()) {
        getWeightItemPriceWithoutDiscount(productData)
    } else {
        getCountItemPriceWithoutDiscount(productData, count)
    }
}

fun infoAboutProductBucketState(
    products: List<ProductBucketItem>?,
    packageInfo: ProductInfo?
): ProductBucketState? {
    if (products.isNullOrEmpty()) return null

    // toListProdBucket may return null, which is why the steps below use safe calls.
    val packageTemp = products.toListProdBucket()
    val packageItem = try {
        // first throws when no entry has PACKAGE_ID, and the catch turns that into null, meaning
        // the bucket holds no package.
        packageTemp?.first { it?.id == PACKAGE_ID }
    } catch (e: Exception) {
        null
    }

    val countProducts = getCountProductsPrice(products)
    val weightProduct = getWeightPrice(products)


    // Adds the two sums when both exist and otherwise takes whichever is non-null. For example,
    // 150.00 + 60.00 = 210.00.
    val totalSumma = if (countProducts != null && weightProduct != null) {
        countProducts.add(weightProduct)
    } else countProducts ?: weightProduct

    val countProductWithoutDiscount = getCountProductsPriceWithoutDiscount(products)
    val weightProductWithoutDiscount = getWeightPriceWithoutDiscount(products)

    val totalWithoutDiscount = countProductWithoutDiscount.add(weightProductWithoutDiscount)

    // The discount is the undiscounted total minus the paid total, or 0 when that would not be
    // positive. For example, 250.00 − 210.00 = 40.00.
    val discountDif = if (totalSumma != null && totalWithoutDiscount > totalSumma) {
        totalWithoutDiscount.subtract(totalSumma)
    } else {
        BigDecimal(0.0.toString())
    }

    // Drops the package entry and orders the rest by the last id in itemsId, largest first.
    val productsFiltered = packageTemp
        ?.filter { it?.id != PACKAGE_ID }
        ?.sortedByDescending { it?.itemsId?.last() }

    // Takes the larger of the two totals, so 210.00 against 250.00 gives 250.00.
    val paymentSum = if (totalWithoutDiscount < totalSumma) totalSumma else totalWithoutDiscount

    // Counts every entry in the input, including weighed entries and the package entry.
    val countProd = products.size
    // Null when packageInfo or its price is null; otherwise the price is rounded half-even to
    // cents.
    val packageSum = packageInfo?.price?.toBigDecimal()?.setScale(2, RoundingMode.HALF_EVEN)

    return ProductBucketState(
        productsFiltered, packageItem,
        totalSumma, discountDif,
        paymentSum, countProd, packageSum, isContainPackage = packageItem != null, swipeMenuVisibleProductId = SWIPE_MENU_VISIBLE_PRODUCT
    )
}

/**
 * Character 7 picks the layout. Example "2112345012345": it is '0', the digits after it without
 * the last give "1234", shown as 1.234. Example "2112345112345" gives "11234", shown as 11.234.
 * Codes shorter than 10 give 0.
 */
fun getWeightFromBarcode(barcode: String): BigDecimal {
    if (barcode.length < 10) {
        return BigDecimal(0.0.toString())
    }
    return if (barcode[7] == '0') {
        // replaceRange(1, 1, ".") inserts a point after the first kept digit without removing
        // anything. BigDecimal throws NumberFormatException if the kept characters are not a
        // number.
        val afterReplace = barcode.drop(8).dropLast(1).replaceRange(1, 1, ".")
        BigDecimal(afterReplace)
    } else {
        val afterReplace = barcode.drop(7).dropLast(1).replaceRange(2, 2, ".")
        BigDecimal(afterReplace)
    }
}


fun clearBucket(bucketId: Long?, productScreenModel: ProductScreenModel) {
    if (bucketId != null) {
        productScreenModel.clearBucket(bucketId)
    }
}

fun decrementProduct(
    productBucket: List<ProductBucketItem>?,
    bucketId: Long?,
    itemId: Long,
    productScreenModel: ProductScreenModel
) {
    if (productBucket.isNullOrEmpty()) return
    // Matches on product id, but only the first matching entry's itemId is passed to deleteItem.
    val productFind = productBucket.firstOrNull { it.id == itemId }
    if (productFind != null && bucketId != null) {
        productScreenModel.deleteItem(productFind.itemId, bucketId)
        productScreenModel.getProductBucket(bucketId)
    }
}

fun incrementProduct(
    productBucket: List<ProductBucketItem>?,
    bucketId: Long?,
    productScreenModel: ProductScreenModel,
    productId: Long,
) {
    if (productBucket.isNullOrEmpty()) return
    val productFind = productBucket.firstOrNull { it.id == productId }
    if (productFind != null && bucketId != null) {
        // Adds the product again using the first matching entry's id, weight and barcode.
        productScreenModel.requestAddProductToBucket(bucketId, productFind.id, productFind.weight, productFind.barcode)
        productScreenModel.getProductBucket(bucketId)
    }
}

fun getBucketItems(bucketId: Long?, productScreenModel: ProductScreenModel) {
    if (bucketId != null) {
        productScreenModel.getProductBucket(bucketId)
    }
}

fun getItemIds(prodId: Long, list: List<ProductBucketItem>): ArrayList<Long> {
    // Collects, in list order, the itemId of each entry whose id equals prodId. No match gives an
    // empty list.
    val itemIds = arrayListOf<Long>()
    list.forEach {
        if (it.id == prodId) {
            itemIds.add(it.itemId)
        }
    }
    return itemIds
}

fun isNetworkAvailable(): Boolean {
    val runtime = Runtime.getRuntime()
    // Runs the ping command and blocks in waitFor until it ends; exit code 0 means the network is
    // available.
    return try {
        // The setting scan_and_go.ping gives another command; a host without a device's ping sets it.
        val process = runtime.exec(System.getProperty("scan_and_go.ping", "/system/bin/ping -c 1 8.8.8.8"))
        try {
            val exitValue = process.waitFor()
            exitValue == 0
        } finally {
            // Destroys the process whether waitFor returns or throws.
            process.destroy()
        }
    } catch (e: IOException) {
        e.printStackTrace()
        false
    } catch (e: InterruptedException) {
        e.printStackTrace()
        false
    }
}
