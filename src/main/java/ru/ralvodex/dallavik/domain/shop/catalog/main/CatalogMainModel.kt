/*
 * Defines what the catalog screen can observe and trigger. The commands other than
 * isDeliveryRequestState return nothing, so their results arrive only through the three state
 * streams. For example, refresh() later shows up on categoryAndPromo.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.main

import io.reactivex.Observable

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.ads.Ad
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.domain.entities.catalog.MainCategoryAndPromo

interface CatalogMainModel {
    val categoryAndPromo: Observable<LceStateGeneric<MainCategoryAndPromo, Throwable>>
    val banners: Observable<LceStateGeneric<List<WestpowerBanner>, Throwable>>
    val adState: Observable<LceStateGeneric<Ad, Throwable>>

    fun fetchBanners()
    fun setPromotionsExpanded(isExpanded: Boolean)
    fun isDeliveryRequestState(): Observable<Boolean>
    fun setDeliveryAddressOpened()
    fun refresh()
    fun requestAd(id: Long)
}
