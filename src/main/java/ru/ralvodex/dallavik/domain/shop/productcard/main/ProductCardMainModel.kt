/*
 * Contract for loading product details: fetchProductDetails starts a load, and its LceStateGeneric
 * progress is emitted on productDetails.
 */
package ru.ralvodex.dallavik.domain.shop.productcard.main

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail

interface ProductCardMainModel {

    fun fetchProductDetails(productId: Int)

    val productDetails: Observable<LceStateGeneric<ProductDetail, Throwable>>

}
