/*
 * Contract for reading stored banners, refreshing them from the server, and recording that a
 * banner was activated or closed.
 */
package ru.ralvodex.dallavik.repository.banners

import io.reactivex.Completable
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.BannerDB

interface BannersRepository {

    fun fetchBanners(bannerType:String): Single<List<BannerDB>>

    fun syncBanners(bannerType:String): Completable

    fun markActive(id:Int):Single<BannerDB>

    fun markBannerClosed(id: Int): Completable
}
