package com.selsalix.domain_price_checker.shop_scan

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Request methods return nothing. Results arrive through the matching LceStateGeneric observables.
 */
interface ProductScannerModel {

    fun getManualenterEnabled()

    /** Enter barcode manually enabled status*/
    val manualEnterEnabled: Observable<LceStateGeneric<Boolean, Throwable>>

    /**
     * The outcome is emitted by getSearchedProduct, not returned here.
     */
    fun searchProduct(code: String, isPriceChecker: Boolean)

    /** Search product result using barcode */
    val searchedProduct: Observable<LceStateGeneric<Product, Throwable>>

    /** Select shop*/
    fun selectShop(id: String)
}
