/*
 * Fetches one product's info for a shop as a single value or an error.
 */
package com.selsalix.domain_scan_and_go.price_controller

import io.reactivex.Single

interface ScanAndGoPriceControllerRepository {
    fun getProductInfo(shopId: Long, productId: Long): Single<ProductInfo>
}
