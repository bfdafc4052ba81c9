package ru.ralvodex.dallavik.repository.sale

import db.AppDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Calendar
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.network.servers.KdPayServer
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.data.storage.db.models.SaleDB
import ru.ralvodex.dallavik.data.storage.db.models.SetDB
import ru.ralvodex.dallavik.data.storage.persistence.CardPersistence
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence
import ru.ralvodex.dallavik.data.storage.persistence.kdpay.PersonalPromotionsPersistence
import ru.ralvodex.dallavik.domain.entities.sale.PersonalPromotion
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCatalog
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection
import ru.ralvodex.dallavik.domain.entities.sale.PromotionFavoriteStatus
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.entities.sale.Sale
import ru.ralvodex.dallavik.domain.entities.sale.Sales
import ru.ralvodex.dallavik.domain.entities.sale.SalesSet

class SaleRepositoryImpl @Inject constructor(
    private val middlewareServer: MiddlewareServer,
    private val kdPayServer: KdPayServer,
    private val cardPersistence: CardPersistence,
    private val sessionPersistence: SessionPersistence,
    private val database: AppDatabase,
    private val personalPromotionsPersistence: PersonalPromotionsPersistence,
    private val schedulers: AppSchedulers
) : SaleRepository {

    override fun isAuthorised(): Observable<Boolean> = Observable.just(true)

    /**
     * Falls back to the cached sales if the server call or the nested database read fails.
     */
    override fun getSales(): Single<Sales> = middlewareServer.fetchSales()
        .map { sales ->
            val prefferedSalesCount = sales.restaurants.indexOfFirst { !it.isPreferences }.let {
                // -1 means every restaurant is preferred, so the whole list is taken.
                if (it == -1) sales.restaurants.size else it
            }
            // This is a view over restaurants, so it is only read before addAll below changes the
            // list's size.
            val preferredSales = sales.restaurants.subList(0, prefferedSalesCount)
            database
                .run {
                    // The cache is read synchronously with blockingGet inside map, so the outer
                    // map waits on an io-scheduler thread.
                    Single.zip(salesDao.fetchSales(), setDao.fetchAll(),
                        BiFunction<List<SaleDB>, List<SetDB>, Pair<List<SaleDB>, List<SetDB>>> { t1, t2 -> Pair(t1, t2) })
                }
                .map {
                    // Cached rows matching a fresh preferred id give it local state; all other
                    // rows are appended from the cache.
                    val (dbPreferredSales, dbNonPreferredSales) = it.first.partition { saleDB ->
                        preferredSales.any { saleDB.id == it.id.toString() }
                    }
                    preferredSales.forEach { freshSale ->
                        val saleDb = dbPreferredSales.firstOrNull { freshSale.id.toString() == it.id }
                        if (saleDb != null) {
                            // Replaces the fresh item in place, keeping the server order. Missing
                            // cached values default to false, -1 and -1.
                            sales.restaurants[sales.restaurants.indexOf(freshSale)] =
                                freshSale.copy(isFavorite = saleDb.fav ?: false,
                                    favId = saleDb.favId ?: -1,
                                    orderId = saleDb.order_id ?: -1)
                        }
                    }
                    // Only cached non-preferred sales with a non-empty tpi are added.
                    sales.restaurants.addAll(
                        dbNonPreferredSales.filter { !it.tpi.isNullOrEmpty() }
                            .map { saleDbMapper(it) }
                    )
                    // Sets always come from the cache, never from the server response.
                    sales.sets.addAll(it.second.map { setDbMapper(it) })
                    sales
                }
                .subscribeOn(schedulers.io)
                .blockingGet()
        }
        .onErrorResumeNext { getSalesFromDb() }

    override fun fetchPrefferedFromDb(): Single<List<SaleDB>> = database
        .salesDao
        .fetchSales()
        .map { SaleDB.set(value = 0L, data = it) }
        .subscribeOn(schedulers.io)

    override fun getSalesFromDb(): Single<Sales> = database
        .run {
            Single.zip(salesDao.fetchSales(), setDao.fetchAll(),
                BiFunction<List<SaleDB>, List<SetDB>, Sales> { sales, sets ->
                    Sales(restaurants = sales.filter { it != SaleDB.INVALID }.map {
                        saleDbMapper(it)
                    }, sets = sets.map { setDbMapper(it) })
                })
        }
        .subscribeOn(schedulers.io)

    /**
     * An action of 1 marks the sale as favourite; any other value clears it. The result is the
     * whole list reloaded from the cache.
     */
    override fun setFavourite(sale: Sale, action: Int): Single<Sales> = database
        .salesDao
        .saleById(sale.id.toString())
        .map { it.copy(fav = action == 1).also { updated -> database.salesDao.update(updated) } }
        .flatMap { getSalesFromDb() }
        .subscribeOn(schedulers.io)

    override fun sendFavourite(sale: Sale, action: Int): Completable = middlewareServer
        .setFavourite(sale.id.toString(), action, if (sale.isPersonal) 2 else 1)

    override fun getPromotionItemsFromDb(categoryId: Int?, collectionId: Int?): Single<List<PromotionItem>> = database.promotionItems.getAll()
        .map { it.map { promotionItemMapper(it) } }
        .subscribeOn(schedulers.io)

    override fun getPromotionItems(categoryId: Int?, collectionId: Int?, updateDb: Boolean): Single<List<PromotionItem>> = kdPayServer.getPromotionItems(categoryId, collectionId)
        .map {
            val promotionItems = it.promotionItems.map { promotionItemMapper(it) }
            if (updateDb) {
                // Cached items are written with openNow = false.
                database.promotionItems.upsert(promotionItems.map { promotionItemDbMapper(it, openNow = false) })
            }
            promotionItems
        }
        .onErrorResumeNext { getPromotionItemsFromDb(categoryId, collectionId) }

    override fun getPromotionCategoriesFromDb(): Single<List<PromotionCategory>> = database.promotionCategories.getAll()
        .map { it.map { promotionCategoryMapper(it) } }
        .subscribeOn(schedulers.io)

    override fun getPromotionCategories(): Single<List<PromotionCategory>> = kdPayServer.getPromotionCategories()
        .map {
            // The cache is written before mapping, so a failed write also falls back to the cache.
            database.promotionCategories.upsert(it.map { promotionCategoryDbMapper(it) })
            it.map { promotionCategoryMapper(it) }
        }
        .onErrorResumeNext {
            getPromotionCategoriesFromDb() }

    /**
     * No cache fallback: server errors reach the caller.
     */
    override fun getPromotionCatalog(): Single<PromotionCatalog> = kdPayServer.getPromotionCatalog()
        .map { promotionCatalogMapper(it) }

    override fun getPromotionCollectionFromDb(collectionId: Int): Single<PromotionCollection> = database.promotionCollections.getById(collectionId)
        .map { promotionCollectionMapperDB(it) }
        .subscribeOn(schedulers.io)

    override fun getPromotionCollectionsFromDb(): Single<List<PromotionCollection>> = database.promotionCollections.getAll()
        .map { it.map { promotionCollectionMapperDB(it) } }
        .subscribeOn(schedulers.io)

    override fun getPromotionCollections(): Single<List<PromotionCollection>> = kdPayServer.getPromotionCollections()
        .map {
            database.promotionCollections.upsert(it.promotionCollections.map { promotionCollectionDbMapper(it) })
            it.promotionCollections.map { promotionCollectionMapper(it) }
        }
        .onErrorResumeNext {
            getPromotionCollectionsFromDb()
        }

    /**
     * No cache fallback: server errors reach the caller.
     */
    override fun getPromotionItem(promotionId: Int): Single<PromotionItem> = kdPayServer.getPromotionItem(promotionId).map { promotionItemMapper(it) }

    override fun getPromotionItemFromDb(promotionId: Int): Single<PromotionItem> = database.promotionItems.getById(promotionId).map { promotionItemMapper(it) }
        .subscribeOn(schedulers.io)

    override fun getPromotionFavourites(): Single<List<PromotionItem>> =
        kdPayServer.getPromotionFavourites()
            .map {
                // Server favourites are not written to the cache.
                val promotionItems = it.promotionItems.map { promotionItemMapper(it) }
                promotionItems
            }
            .onErrorResumeNext {
                getPromotionFavouritesFromDb()
            }

    override fun getPromotionFavouritesFromDb(): Single<List<PromotionItem>>  = database.promotionItems.getFavourites()
        .map { it.map { promotionItemMapper(it)} }
        .subscribeOn(schedulers.io)

    override fun setPromotionFavouriteStatus(promotionId: Int, favoriteVersion: Int, status: String): Single<PromotionFavoriteStatus> = kdPayServer.setPromotionFavouriteStatus(promotionId, favoriteVersion, status)
        .flatMap { response ->
            val favoriteStatus = promotionFavoriteStatusMapper(response)
            // The server is updated first. If the cache update fails, the whole call fails even
            // though the server accepted the change.
            setPromotionFavouriteStatusToDb(promotionId, favoriteVersion, status).map { favoriteStatus }
        }

    override fun setPromotionFavouriteStatusToDb(promotionId: Int, favoriteVersion: Int, status: String): Single<Unit> =
        database.promotionItems.getById(promotionId).map {
            val updated = promotionItemStatusUpdate(it, favoriteVersion, status)
            database.promotionItems.save(updated)
        }

    override fun findSale(id: String): Single<Sale> {
        return database
            .salesDao.saleById(id).onErrorReturn { SaleDB.INVALID }.flatMap {db -> getSales().map { it.restaurants.first { it.id.toString() == id } } }
            .subscribeOn(schedulers.io)
    }

    override fun findSet(id: String): Single<SalesSet> {
        return database
            .setDao.getById(id)
            .map { setDbMapper(it) }
            .subscribeOn(schedulers.io)
    }

    override fun findSales(saleIds: List<String>): Single<List<Sale>> {
        return Observable
            .fromIterable(saleIds)
            .flatMapSingle { database.salesDao.saleById(it) }
            .onErrorReturnItem(SaleDB.INVALID)
            .filter { it != SaleDB.INVALID }
            .map { saleDbMapper(it)}
            .toList()
            .subscribeOn(schedulers.io)
    }

    override fun havePreferredSales(): Single<Boolean> = database
        .salesDao
        .getPreferredSalesCount()
        .map { it > 0 }
        .subscribeOn(schedulers.io)

    override fun getPersonalPromotions(): Single<PersonalPromotion> {
        // Without a current card the call fails at once.
        val userWithCard = cardPersistence.currentCard.takeIf { it.isNotEmpty() }
        val cardNumber = userWithCard?.let { it.fullNumber } ?: return Single.error(Exception())
        // Timestamps are in seconds. The stored value is the time of the last successful fetch.
        val currentTimeStampMillis = Calendar.getInstance().timeInMillis / 1000
        // For example, a stored 1000 and now 4700 gives 3700 seconds, which is past the hour, so
        // it refreshes.
        val timeSinceUpdate = currentTimeStampMillis - personalPromotionsPersistence.getExpireAt()
        // Cached promotions are reloaded from the server once they are older than an hour
        val refreshNeeded = timeSinceUpdate > 3600
        if (refreshNeeded) {
            return kdPayServer.getPersonalPromotions(cardNumber!!)
                .map { personalPromotionMapper(it) }
                .doOnSuccess {
                    database.run {
                        // Both tables are cleared before inserting, so only the latest response is
                        // cached.
                        personalPromotionDao.deleteAll()
                        personalPromotionBackdropDao.deleteAll()
                        personalPromotionDao.insert(personalPromotionDbMapper(it))
                        personalPromotionBackdropDao.insert(backdropsDaMapper(it))
                    }
                    // The timestamp is saved only after the cache writes, so a failed write leaves
                    // a refresh due.
                    personalPromotionsPersistence.setExpireAt(currentTimeStampMillis)
                }
                .onErrorResumeNext {
                    return@onErrorResumeNext fetchPersonalPromotionsFromDb()
                }
        }
        return fetchPersonalPromotionsFromDb()
    }

    private fun fetchPersonalPromotionsFromDb(): Single<PersonalPromotion> {
        // The result fails if either the promotion row or the backdrop rows cannot be read.
        return database.personalPromotionDao.fetch().zipWith(database.personalPromotionBackdropDao.fetch()){ responseDB, backdropsDB ->
            personalPromotionDbMapper(responseDB, backdropsDB)
        }
    }

}
