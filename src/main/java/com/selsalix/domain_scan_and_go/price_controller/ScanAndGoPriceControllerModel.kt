/*
 * Starts a product lookup by shop and product id and streams the lookup's state.
 */
package com.selsalix.domain_scan_and_go.price_controller

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric

interface ScanAndGoPriceControllerModel {
    val searchedProduct: Observable<LceStateGeneric<ProductInfo, Throwable>>
    fun searchProduct(shopId: Long, productId: Long)
}
