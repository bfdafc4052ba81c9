/*
 * Keeps locally stored banners in step with the middleware server and exposes them as Rx streams
 * subscribed on the IO scheduler. Each type string selects one of two groups, main or non-main,
 * which both sync and fetch work on.
 */
package ru.ralvodex.dallavik.repository.banners

import banners.tasks.BannerActivateCallable
import banners.tasks.BannerCloseAction
import db.AppDatabase
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.data.storage.db.models.BannerDB

/**
 * Only this exact string selects the main group; any other type maps to the non-main group.
 */
const val BANNER_MAIN_NAME = "main"

class BannersRepositoryImpl @Inject constructor(
    val database: AppDatabase,
    val middlewareServer: MiddlewareServer,
    val appSchedulers: AppSchedulers

) : BannersRepository {

    /**
     * The DAO query runs again for each subscription, on IO, and its result is delivered on the UI
     * scheduler.
     */
    override fun fetchBanners(bannerType:String): Single<List<BannerDB>> {
        return Single.fromCallable { database.bannersDao.fetch(bannerType == BANNER_MAIN_NAME) }
            .subscribeOn(appSchedulers.io)
            .observeOn(appSchedulers.ui)
    }

    override fun syncBanners(bannerType:String): Completable {
        return middlewareServer
            .fetchBanners(bannerType)
            .map { response ->
                val dao = database.bannersDao
                val displayOnMain = bannerType == BANNER_MAIN_NAME
                // Mark, save, sweep: every banner of this group is first marked as gone, the ones
                // the server sent are saved again as present, and the rest are deleted.
                dao.setAllNonExistant(displayOnMain)
                // The stored row is read first so that local counters and flags survive the sync.
                // A banner with a null Id throws and fails the Completable.
                response.banners.orEmpty().forEach { dao.add(it.toBannerDB(dao.fetchOne(it.Id!!), displayOnMain)) }
                dao.removeNonExistant(displayOnMain)
            }
            .subscribeOn(appSchedulers.io)
            .ignoreElement()

    }

    /**
     * There is no observeOn, so the result arrives on the IO scheduler.
     */
    override fun markActive(id:Int): Single<BannerDB> {
        return Single.fromCallable(BannerActivateCallable(this, id))
            .subscribeOn(appSchedulers.io)
    }

    /**
     * onErrorComplete swallows any failure, so callers always see completion.
     */
    override fun markBannerClosed(id: Int): Completable {
        return Completable
                .fromAction(BannerCloseAction(this, id))
                .subscribeOn(appSchedulers.io)
                .onErrorComplete()
    }
}
