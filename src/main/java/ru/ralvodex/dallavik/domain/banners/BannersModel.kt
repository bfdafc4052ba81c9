/*
 * Callers trigger fetchBanners with a type and observe bannersList, which emits state wrappers
 * around the resulting banner list.
 */
package ru.ralvodex.dallavik.domain.banners

import io.reactivex.Observable

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.banners.BannerModel

interface BannersModel {

    val bannersList : Observable<LceStateGeneric<List<BannerModel>, Throwable>>

    fun fetchBanners(bannerType: BannerRequestType)

}
