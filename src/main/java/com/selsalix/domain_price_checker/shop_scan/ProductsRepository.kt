/*
 * Supplies product lookups by shop and code, and the manual-entry flag, as one-shot Singles.
 */
package com.selsalix.domain_price_checker.shop_scan

import io.reactivex.Single

interface ProductsRepository {

    fun searchProductByCode(shopId: String, code: String, isPriceChecker: Boolean): Single<Product>

    val manualEnterEnabled: Single<Boolean>
}
