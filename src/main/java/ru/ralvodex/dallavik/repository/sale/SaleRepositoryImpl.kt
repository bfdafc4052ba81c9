/*
 * Serves sales and promotion data by pairing two remote servers with a local database cache. Most
 * network reads turn the response into database rows, replace the matching stored rows and return
 * domain models built from those rows; on error they resume with a database reader, so callers get
 * cached data instead of a failure. Database reads subscribe on the io scheduler, while several
 * network calls set no scheduler and run wherever the caller subscribes. Favourite changes for
 * promotions go to the server first and then rewrite the cached item. Personal promotions are
 * reloaded only when the refresh time kept in personalPromotionsPersistence is over an hour old.
 */
package ru.ralvodex.dallavik.repository.sale

import db.AppDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.zipWith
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
import ru.ralvodex.dallavik.lib.analytics.FavoriteActionParamValues
import ru.ralvodex.dallavik.repository.datamappers.sale.toBackdropDb
import ru.ralvodex.dallavik.repository.datamappers.sale.toBannersDb
import ru.ralvodex.dallavik.repository.datamappers.sale.toDB
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomain
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomainModel
import timber.log.Timber

class SaleRepositoryImpl @Inject constructor(
    private val middlewareServer: MiddlewareServer,
    private val kdPayServer: KdPayServer,
    private val cardPersistence: CardPersistence,
    private val sessionPersistence: SessionPersistence,
    internal val database: AppDatabase,
    internal val personalPromotionsPersistence: PersonalPromotionsPersistence,
    private val schedulers: AppSchedulers
) : SaleRepository {

    /**
     * Emits true once without checking any state, so callers never get an unauthorised result from
     * here.
     */
    override fun isAuthorised(): Observable<Boolean> = Observable.just(true)

    /**
     * Falls back to the cached sales if the server call or the database write fails.
     */
    override val sales: Single<Sales>
        get() = middlewareServer.fetchSales()
            .map { sales ->
                val personal = sales.Personal?.map { it.toDB() } ?: emptyList()
                // Campaigns lacking required fields are dropped before saving; personal sales are
                // saved without that check.
                val campaigns = sales.Campaigns?.filter { it.hasRequiredFields }
                    ?.map { it.toDB() } ?: emptyList()
                // Sets keep only the campaign ids that are among the saved campaigns; sets left
                // without any are dropped. With saved campaigns [1, 2], a set [2, 3] becomes [2]
                // and a set [3] is removed.
                val allCampaignIds = campaigns.map { campaignDB -> campaignDB.Id }
                val sets = sales.Sets?.filter { it.hasRequiredFields }
                    ?.map { setNM ->
                        setNM.copy(Campaigns = setNM.Campaigns.orEmpty().filter { campaignId ->
                            allCampaignIds.contains(campaignId)
                        })
                    }
                    ?.filter { setNM -> setNM.Campaigns.orEmpty().isNotEmpty() }
                    ?.map { it.toDB() } ?: emptyList()
                // These writes run synchronously inside map on the io scheduler, so any exception
                // they throw is caught by onErrorResumeNext below. The sales table is cleared once
                // and then receives both campaigns and personal sales, so both saves must follow
                // the clear.
                database.run {
                    salesDao.clear()
                    salesDao.save(campaigns)
                    salesDao.save(personal)
                    setDao.clear()
                    setDao.insert(sets)
                }
                // Built from the saved rows rather than the raw response, so campaigns and sets
                // dropped above never reach the caller.
                Sales()
                    .addSales(campaigns.map { it.toDomainModel() })
                    .addSales(personal.map { it.toDomainModel() })
                    .addSets(sets.map { it.toDomainModel() })
                    .sort()
            }
            .subscribeOn(schedulers.io)
            .onErrorResumeNext { error: Throwable ->
                Timber.w(error)
                // If the cache read fails as well, that error reaches the caller.
                salesFromDb
            }

    /**
     * Only the personal sales among the cached ones.
     */
    override fun fetchPrefferedFromDb(): Single<List<SaleDB>> = database
        .salesDao
        .fetchSales()
        .map { sales -> sales.filter { it.IsPersonal } }
        .subscribeOn(schedulers.io)

    /**
     * Zips the sales and sets reads and combines them once both have emitted; rows equal to
     * SaleDB.INVALID are skipped. If either read fails, the whole Single fails.
     */
    override val salesFromDb: Single<Sales>
        get() = database
            .run {
                Single.zip(salesDao.fetchSales(), setDao.fetchAll(),
                    BiFunction<List<SaleDB>, List<SetDB>, Sales> { sales, sets ->
                        Sales()
                            .addSales(sales.filter { it != SaleDB.INVALID }.map { it.toDomainModel() })
                            .addSets(sets.map { it.toDomainModel() })
                            .sort()
                    })
            }
            .subscribeOn(schedulers.io)

    /**
     * Changes only the cache: the row is loaded by id, IsFavourite becomes true only when action
     * is 1 and false for any other value, the row is saved back and the full cached Sales is
     * returned. The server is told separately through sendFavourite.
     */
    override fun setFavourite(sale: Sale, action: Int): Single<Sales> = database
        .salesDao
        .saleById(sale.id.toString())
        .map { it.apply { IsFavourite = action == 1 }.also { updated -> database.salesDao.save(listOf(updated)) } }
        .flatMap { salesFromDb }
        .subscribeOn(schedulers.io)

    /**
     * The third argument is 2 for personal sales and 1 for the rest; the cache is not touched and
     * no scheduler is set.
     */
    override fun sendFavourite(sale: Sale, action: Int): Completable = middlewareServer
        .setFavourite(sale.id.toString(), action, if (sale.isPersonal) 2 else 1)

    /**
     * The cache keeps no category or collection, so every cached item is returned.
     */
    override fun getPromotionItemsFromDb(categoryId: Int?, collectionId: Int?): Single<List<PromotionItem>> = database.promotionItems.getAll()
        .map { it.map { item -> item.toDomain() } }
        .subscribeOn(schedulers.io)

    /**
     * With updateDb false the response is mapped straight to domain items and nothing is stored.
     * On any error the cached items are returned, whatever category or collection was asked for.
     */
    override fun getPromotionItems(categoryId: Int?, collectionId: Int?, updateDb: Boolean): Single<List<PromotionItem>> = kdPayServer.getPromotionItems(categoryId, collectionId)
        .map { response ->
            val items = response.data.items.orEmpty()
            if (updateDb) {
                // Stored items are replaced by the response and returned from the database rows.
                items.map { it.toDB() }
                    .also {
                        // Clearing first leaves in the cache only the items from the last request
                        // made with updateDb, whatever its category or collection filter.
                        database.promotionItems.clear()
                        database.promotionItems.save(it)
                    }
                    .map { it.toDomain() }
            } else {
                items.map { it.toDomain() }
            }
        }
        .onErrorResumeNext { error: Throwable ->
            Timber.w(error)
            getPromotionItemsFromDb(categoryId, collectionId)
        }

    override val promotionCategoriesFromDb: Single<List<PromotionCategory>>
        get() = database.promotionCategories.getAll()
            .map { it.map { category -> category.toDomain() } }
            .subscribeOn(schedulers.io)

    /**
     * A missing category list counts as empty: the stored categories are cleared and an empty list
     * is returned. Only errors fall back to the cache.
     */
    override val promotionCategories: Single<List<PromotionCategory>>
        get() = kdPayServer.getPromotionCategories()
            .map { response ->
                response.data.categories.orEmpty().map { it.toDB() }
                    .also {
                        database.promotionCategories.clear()
                        database.promotionCategories.save(it)
                    }
                    .map { it.toDomain() }
            }
            .onErrorResumeNext { error: Throwable ->
                Timber.w(error)
                promotionCategoriesFromDb
            }

    /**
     * Neither stored nor backed by the cache, so server and mapping errors reach the caller.
     */
    override val promotionCatalog: Single<PromotionCatalog>
        get() = kdPayServer.getPromotionCatalog()
            .map { it.data.toDomain() }

    override fun getPromotionCollectionFromDb(collectionId: Int): Single<PromotionCollection> = database.promotionCollections.getById(collectionId)
        .map { it.toDomain() }
        .subscribeOn(schedulers.io)

    override val promotionCollectionsFromDb: Single<List<PromotionCollection>>
        get() = database.promotionCollections.getAll()
            .map { it.map { collection -> collection.toDomain() } }
            .subscribeOn(schedulers.io)

    /**
     * A missing collection list counts as empty and wipes the stored collections.
     */
    override val promotionCollections: Single<List<PromotionCollection>>
        get() = kdPayServer.getPromotionCollections()
            .map { response ->
                // Clearing before saving makes the stored collections match this response
                // exactly.
                response.data.collections.orEmpty().map { it.toDB() }
                    .also {
                        database.promotionCollections.clear()
                        database.promotionCollections.save(it)
                    }
                    .map { it.toDomain() }
            }
            .onErrorResumeNext { error: Throwable ->
                Timber.w(error)
                promotionCollectionsFromDb
            }

    /**
     * No cache fallback: server errors reach the caller, as does a response without an item.
     */
    override fun getPromotionItem(promotionId: Int): Single<PromotionItem> = kdPayServer.getPromotionItem(promotionId)
        .map { it.data.item!!.toDomain() }

    override fun getPromotionItemFromDb(promotionId: Int): Single<PromotionItem> = database.promotionItems.getById(promotionId)
        .map { it.toDomain() }
        .subscribeOn(schedulers.io)

    /**
     * Favourites are kept in the same promotionItems table as other items, and the fallback reads
     * only the ones stored as favourites.
     */
    override val promotionFavourites: Single<List<PromotionItem>>
        get() = kdPayServer.getPromotionFavourites()
            .map { response ->
                // Only the stored favourites are replaced; other cached items stay.
                response.data.items.orEmpty().map { it.toDB() }
                    .also {
                        database.promotionItems.clearFavourites()
                        database.promotionItems.save(it)
                    }
                    .map { it.toDomain() }
            }
            .onErrorResumeNext { error: Throwable ->
                Timber.w(error)
                promotionFavouritesFromDb
            }

    override val promotionFavouritesFromDb: Single<List<PromotionItem>>
        get() = database.promotionItems.getFavourites()
            .map { it.map { item -> item.toDomain() } }
            .subscribeOn(schedulers.io)

    /**
     * The returned status is mapped from the server response, not read back from the cache.
     */
    override fun setPromotionFavouriteStatus(promotionId: Int, favoriteVersion: Int, status: String): Single<PromotionFavoriteStatus> = kdPayServer.setPromotionFavouriteStatus(promotionId, favoriteVersion, status)
        .flatMap { response ->
            val favoriteStatus = response.data.toDomain()
            // The server is updated first. If the cache update fails, the whole call fails even
            // though the server accepted the change. The known version is kept when the response
            // carries none.
            setPromotionFavouriteStatusToDb(promotionId, response.data.favoriteVersion ?: favoriteVersion, status)
                .map { favoriteStatus }
        }

    /**
     * Status equal to the ADD param name counts as added; any other value counts as removed. A
     * missing item fails through getById.
     */
    override fun setPromotionFavouriteStatusToDb(promotionId: Int, favoriteVersion: Int, status: String): Single<Unit> =
        database.promotionItems.getById(promotionId).map { item ->
            val isAdded = status == FavoriteActionParamValues.ADD.paramName
            // The item's JSON is edited in place: every variable named default_state_button under
            // card.variables gets value second when added and first when removed. Without card or
            // variables the JSON stays as it is. Because copy below is shallow, the saved copy
            // carries this edited JSON.
            item.data?.optJSONObject("card")?.optJSONArray("variables")?.let { variables ->
                for (i in 0 until variables.length()) {
                    val variable = variables.getJSONObject(i)
                    if (variable.opt("name") == "default_state_button") {
                        variable.put("value", if (isAdded) "second" else "first")
                    }
                }
            }
            database.promotionItems.save(listOf(item.copy(favoriteVersion = favoriteVersion, isFavorite = isAdded)))
        }

    /**
     * A sale missing from the cache is looked up in a fresh server list; Sale.INVALID when it is
     * not there either.
     */
    override fun findSale(id: String): Single<Sale> {
        // A failing cache lookup becomes SaleDB.INVALID and so takes the server path. That path
        // goes through sales, which also rewrites the cache, and when the server fails it searches
        // the cached list again.
        return database
            .salesDao.saleById(id).onErrorReturn { SaleDB.INVALID }
            .flatMap { db ->
                if (db.isInvalid()) {
                    sales.map { sales -> sales.getOnlySales().find { it.id.toString() == id } ?: Sale.INVALID }
                } else {
                    Single.just(db.toDomainModel())
                }
            }
            .subscribeOn(schedulers.io)
    }

    /**
     * Unlike findSale, a set missing from the cache is not fetched from the server.
     */
    override fun findSet(id: String): Single<SalesSet> {
        return database
            .setDao.getById(id)
            .map { it.toDomainModel() }
            .subscribeOn(schedulers.io)
    }

    /**
     * Each id is looked up on its own, and ids whose lookup fails are dropped, so the list can be
     * shorter than saleIds: ids [a, b, c] with b missing give two sales. flatMapSingle emits
     * results as they complete, so the output order can differ from saleIds.
     */
    override fun findSales(saleIds: List<String>): Single<List<Sale>> {
        return Observable
            .fromIterable(saleIds)
            .flatMapSingle { database.salesDao.saleById(it).onErrorReturnItem(SaleDB.INVALID) }
            .onErrorReturnItem(SaleDB.INVALID)
            .filter { it != SaleDB.INVALID }
            .map { it.toDomainModel() }
            .toList()
            .subscribeOn(schedulers.io)
    }

    /**
     * True when at least one preferred sale is stored.
     */
    override fun havePreferredSales(): Single<Boolean> = database
        .salesDao
        .getPreferredSalesCount()
        .map { it > 0 }
        .subscribeOn(schedulers.io)

    /**
     * Without a card number the Single fails with a plain Exception before any server or database
     * call.
     */
    override val personalPromotions: Single<PersonalPromotion>
        get() {
            val cardNumber = cardPersistence.currentCard.fullNumber.takeIf { it.isNotEmpty() }
                ?: return Single.error(Exception())
            // Despite its name this value is in seconds, and the same value is saved as expireAt
            // after a refresh.
            val currentTimeStampMillis = Calendar.getInstance().timeInMillis / 1000
            // expireAt holds the time of the last successful refresh: refreshed at 1000 and read
            // at 4700 gives 3700 seconds, so a reload is needed.
            val timeSinceUpdate = currentTimeStampMillis - personalPromotionsPersistence.expireAt
            // Cached promotions are reloaded from the server once they are older than an hour
            val refreshNeeded = timeSinceUpdate > 3600
            if (refreshNeeded) {
                // No scheduler is set on this path. A null promotions or backdrops list leaves its
                // table untouched. On failure the cached promotions are returned without updating
                // the refresh time.
                return kdPayServer.getPersonalPromotions(cardNumber)
                    .map { it.toDomain() }
                    .doOnSuccess {
                        // Both tables are replaced, so only the latest response is cached.
                        it.promotions?.toBannersDb()?.also { banners ->
                            database.personalPromotionDao.replace(banners)
                        }
                        it.backdrops?.toBackdropDb()?.also { backdrops ->
                            database.personalPromotionBackdropDao.replace(backdrops)
                        }
                        // Saved only after a successful response, so a failed reload is tried
                        // again on the next call.
                        personalPromotionsPersistence.saveExpireAt(currentTimeStampMillis)
                    }
                    .onErrorResumeNext { _: Throwable ->
                        fetchPersonalPromotionsFromDb()
                    }
            }
            return fetchPersonalPromotionsFromDb()
        }

    /**
     * Zips the banners and backdrops tables into one PersonalPromotion; the result fails if either
     * read fails, and no scheduler is set.
     */
    internal fun fetchPersonalPromotionsFromDb(): Single<PersonalPromotion> {
        return database.personalPromotionDao.fetch().zipWith(database.personalPromotionBackdropDao.fetch()) { bannersDB, backdropsDB ->
            PersonalPromotion(bannersDB.toDomain(), backdropsDB.toDomain())
        }
    }

}
