/*
 * Defines the catalog model as trigger calls paired with state streams. Each fetch, refresh, check
 * or change method returns nothing, so any result a caller sees arrives through the Observable
 * properties, each carrying LceStateGeneric with Throwable as its error type. The Request cases in
 * this package match these trigger methods one to one, arguments included.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.main

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.ads.Ad
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.go.Service
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlace
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

interface SparGoCatalogModel {

    /**
     * The onboarding flag is read as a stream but written through setGoOnboardingShown, so writing
     * it never returns the new value directly.
     */
    val isGoOnboardingShown: Observable<Boolean>
    fun setGoOnboardingShown(isShown: Boolean)

    val shippingAddresses: Observable<LceStateGeneric<List<ShippingAddress>, Throwable>>
    val banners: Observable<LceStateGeneric<List<WestpowerBanner>, Throwable>>
    val changeShippingAddressState: Observable<LceStateGeneric<ShippingAddress, Throwable>>
    val nextPageLoadingState: Observable<LceStateGeneric<Unit, Throwable>>
    val categories: Observable<LceStateGeneric<List<SimpleCategory>, Throwable>>
    val products: Observable<LceStateGeneric<ProductListWithCategories, Throwable>>
    val expressDeliveryState: Observable<LceStateGeneric<Unit, Throwable>>
    val adState: Observable<LceStateGeneric<Ad, Throwable>>
    val service: Observable<LceStateGeneric<Service, Throwable>>
    val services: Observable<LceStateGeneric<MarketPlace, Throwable>>
    val serviceAvailable: Observable<LceStateGeneric<Unit, Throwable>>
    val productDetails: Observable<LceStateGeneric<ProductDetail, Throwable>>

    fun fetchBanners()
    /**
     * categoryId and pageNumber together pick the page, while refresh takes only categoryId.
     */
    fun loadPageByNumber(categoryId: Int, pageNumber: Int)
    fun refresh(categoryId: Int)
    fun fetchCategories()
    fun changeShippingAddress(shippingAddress: ShippingAddress)
    fun fetchShippingAddresses()
    fun fetchProductDetails(productId: Int)
    fun checkExpressDelivery()
    fun requestAd(id: Long)
    fun fetchService()
    fun getServices()
    fun checkService()

    companion object {
        // Stored as a String, so its leading zero is part of the value.
        const val GO_SERVICE_NOT_AVAILABLE = "028"
    }
}
