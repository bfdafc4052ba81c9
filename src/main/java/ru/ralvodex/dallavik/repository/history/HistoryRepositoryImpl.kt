/*
 * Implements the history repository over the local database, the middleware server and the
 * authorized SparApiGate. Purchase lists are read from the database, while bonuses and partners
 * are served from database caches that are refilled from SparApiGate when empty or skipped. Paged
 * history, offline purchases, filters and cheques come from the middleware server. The extension
 * functions at the end convert domain models to and from database rows, turning dates into server
 * strings on write and back into date types on read.
 */
package ru.ralvodex.dallavik.repository.history

import db.AppDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.data.network.servers.SparApiGate
import ru.ralvodex.dallavik.data.storage.persistence.HistoryFilterPersistence
import ru.ralvodex.dallavik.domain.entities.history.Bonus
import ru.ralvodex.dallavik.domain.entities.history.BonuseHistory
import ru.ralvodex.dallavik.domain.entities.history.ChequeDetails
import ru.ralvodex.dallavik.domain.entities.history.Purchase
import ru.ralvodex.dallavik.domain.entities.history.PurchaseHistory
import ru.ralvodex.dallavik.domain.entities.history.filter.Filter
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType
import ru.ralvodex.dallavik.domain.entities.history.filter.FiltersModel
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.repository.datamappers.history.toBonuseHistory
import ru.ralvodex.dallavik.repository.datamappers.history.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.history.toPurchaseHistory
import ru.ralvodex.dallavik.repository.datamappers.partners.toDomainModel
import ru.ralvodex.dallavik.data.storage.db.models.BonusDB
import ru.ralvodex.dallavik.data.storage.db.models.PartnerDB
import ru.ralvodex.dallavik.data.storage.db.models.PurchaseDB
import ru.ralvodex.dallavik.data.storage.db.models.PurchaseOfflineDB
import ru.ralvodex.dallavik.domain.entities.toLocalDate
import ru.ralvodex.dallavik.domain.entities.toLocalDateTime
import ru.ralvodex.dallavik.domain.entities.toServer

class HistoryRepositoryImpl @Inject constructor(
    private val schedulers: AppSchedulers,
    internal val sparApiGate: SparApiGate,
    private val middlewareServer: MiddlewareServer,
    private val filterPersistence: HistoryFilterPersistence,
    internal val appDatabase: AppDatabase
) : HistoryRepository {
    /**
     * Reads every cached purchase and keeps those matching filter.predicate. No network request is
     * made here.
     */
    override fun fetchPurchaseHistory(filter: Filter): Single<List<Purchase>> {
        return appDatabase.purchasesDao.fetch()
            .map { entities -> entities.map { it.toDomainModel() } }
            .map { purchases -> purchases.filter { filter.predicate(it) } }
            .subscribeOn(schedulers.io)
    }

    /**
     * Fetches one page of purchase history, passing type, filter and cursor to the server
     * unchanged, and maps the response with toPurchaseHistory.
     */
    override fun getPurchaseHistory(type: String, filter: String, cursor: String): Single<PurchaseHistory> {
        return middlewareServer.getPurchaseHistory(type, filter, cursor)
        .map { it.toPurchaseHistory() }
        .subscribeOn(schedulers.io)
    }

    /**
     * Returns the offline purchases last saved by getPurchaseHistoryOffline, without touching the
     * network.
     */
    override fun fetchPurchaseHistoryOffline(): Single<List<Purchase>> {
        return appDatabase.purchasesOfflineDao.fetch()
            .map { entities -> entities.map { it.toDomainModel() } }
            .subscribeOn(schedulers.io)
    }

    /**
     * Downloads offline purchases and replaces the whole offline table with them before passing
     * the same list on. Because clear runs before add, the table holds only the latest download,
     * not a merge.
     */
    override fun getPurchaseHistoryOffline(): Single<List<Purchase>> {
        return middlewareServer.getPurchaseHistoryOffline()
            .map { it.toDomainModel(false) }
            .map { purchases ->
                appDatabase.purchasesOfflineDao.run { clear(); add(purchases.map { it.toOfflineDB() }) }
                // The database write is a side effect inside map, and returning the list keeps the
                // stream's value unchanged.
                purchases
            }
            .subscribeOn(schedulers.io)
    }

    /**
     * Serves bonuses from the cache or the network. With skipCache false and, say, 3 cached
     * bonuses, those 3 are filtered and returned with no request. With skipCache true or an empty
     * table, the list is downloaded, the table is replaced, and only then is the filter applied.
     */
    override fun fetchBonusesHistory(filter: Filter, skipCache: Boolean): Single<List<Bonus>> {
        return appDatabase.bonusesDao.fetch()
            .map { entities -> entities.map { it.toDomainModel() } }
            .flatMap { cached ->
                if (skipCache || cached.isEmpty()) {
                    // The request takes the session's sessionId and contactId. The download is
                    // saved before filtering, so the cache always holds the full unfiltered list.
                    sparApiGate.onlyAuthorized { session, api -> api.getBonusesHistory(session.sessionId, session.contactId) }
                        .map { it.toDomainModel() }
                        .doOnSuccess { bonuses -> appDatabase.bonusesDao.run { clear(); add(bonuses.map { it.toDB() }) } }
                } else {
                    Single.just(cached)
                }
            }
            .map { bonuses -> bonuses.filter { filter.predicate(it) } }
            .subscribeOn(schedulers.io)
    }

    // Bonuses come from the purchase history endpoint, selected by type
    override fun getBonusesHistory(type: String, filter: String, cursor: String): Single<BonuseHistory> {
        // The response is converted with toBonuseHistory, and BonusesHistoryDataSource passes the
        // type "bonuses".
        return middlewareServer.getPurchaseHistory(type, filter, cursor)
            .map { it.toBonuseHistory() }
            .subscribeOn(schedulers.io)
    }

    /**
     * Null data or null items give an empty list, and null entries are dropped before mapping.
     */
    override fun getFilters(): Single<List<FiltersModel>> {
        return middlewareServer.getFilters()
            .map { response ->
                response.data?.items.orEmpty().filterNotNull().map { it.toDomainModel() }
            }
    }

    /**
     * Uses the same cache-or-network flow as fetchBonusesHistory but applies no filter, and a
     * reload replaces the whole partner table.
     */
    override fun fetchPartners(skipCache: Boolean): Single<List<Shop.Partner>> {
        return appDatabase.partnersDao.fetch()
            .map { entities -> entities.map { it.toDomainModel() } }
            .flatMap { cached ->
                if (skipCache || cached.isEmpty()) {
                    sparApiGate.onlyAuthorized { session, api -> api.getAllPartners(session.sessionId, true) }
                        .map { it.toDomainModel() }
                        .doOnSuccess { partners -> appDatabase.partnersDao.run { clear(); add(partners.map { it.toDB() }) } }
                } else {
                    Single.just(cached)
                }
            }
            .subscribeOn(schedulers.io)
    }

    override fun fetchChequeInfo(chequeId: String): Single<ChequeDetails> {
        return middlewareServer.getCheque(chequeId)
            .map { it.toDomainModel() }
    }

    /**
     * Sends the rating with chequeId and code1C and maps the cheque details the server returns.
     * setServiceEvaluation does the same without code1C.
     */
    override fun setProductEvaluation(chequeId: String, code1C: String, evaluation: Int): Single<ChequeDetails> {
        return middlewareServer.setProductEvaluation(chequeId, code1C, evaluation)
            .map { it.toDomainModel() }
    }

    override fun setServiceEvaluation(chequeId: String, evaluation: Int): Single<ChequeDetails> {
        return middlewareServer.setServiceEvaluation(chequeId, evaluation)
            .map { it.toDomainModel() }
    }

    /**
     * The three filter methods delegate to HistoryFilterPersistence, so the stored value and its
     * Observable come from one source.
     */
    override fun currentFilter(type: FilterType): String = filterPersistence.currentFilter(type)

    override fun filter(type: FilterType): Observable<String> = filterPersistence.filter(type)

    override fun updateFilter(type: FilterType, filter: String): Completable =
        filterPersistence.updateFilter(type, filter)

    /**
     * fromCallable defers the DAO update until subscription, and subscribeOn runs it on the io
     * scheduler. An exception from the DAO becomes onError of the Completable.
     */
    override fun updateAllRated(id: String): Completable {
        return Completable.fromCallable {
            appDatabase.purchasesOfflineDao.updateAllRated(id)
        }
            .subscribeOn(schedulers.io)
    }
}

/**
 * Copies every field by name into a database row, and only the date changes form, written as a
 * server string with toServer.
 */
fun Purchase.toDB() = PurchaseDB(
    id = id,
    cardNumber = cardNumber,
    ownerName = ownerName,
    showHeader = showHeader,
    isMyCard = isMyCard,
    sum = sum,
    discount = discount,
    bonus = bonus,
    canViewDetails = canViewDetails,
    date = date.toServer(),
    discountedSum = discountedSum,
    operationTypeName = operationTypeName,
    orgUnitAddress = orgUnitAddress,
    orgUnitName = orgUnitName,
    paidByBonus = paidByBonus,
    partnerId = partnerId,
    partnerName = partnerName,
    evaluation = evaluation,
    isOffline = isOffline,
    chequeItemCount = chequeItemCount,
    allRated = allRated
)

/**
 * Reverses toDB, parsing the stored date string back with toLocalDateTime.
 */
fun PurchaseDB.toDomainModel() = Purchase(
    id = id,
    cardNumber = cardNumber,
    ownerName = ownerName,
    showHeader = showHeader,
    isMyCard = isMyCard,
    sum = sum,
    discount = discount,
    bonus = bonus,
    canViewDetails = canViewDetails,
    date = date.toLocalDateTime(),
    discountedSum = discountedSum,
    operationTypeName = operationTypeName,
    orgUnitAddress = orgUnitAddress,
    orgUnitName = orgUnitName,
    paidByBonus = paidByBonus,
    partnerId = partnerId,
    partnerName = partnerName,
    evaluation = evaluation,
    isOffline = isOffline,
    chequeItemCount = chequeItemCount,
    allRated = allRated
)

/**
 * Uses the same field list as toDB but targets the offline table that getPurchaseHistoryOffline
 * fills.
 */
fun Purchase.toOfflineDB() = PurchaseOfflineDB(
    id = id,
    cardNumber = cardNumber,
    ownerName = ownerName,
    showHeader = showHeader,
    isMyCard = isMyCard,
    sum = sum,
    discount = discount,
    bonus = bonus,
    canViewDetails = canViewDetails,
    date = date.toServer(),
    discountedSum = discountedSum,
    operationTypeName = operationTypeName,
    orgUnitAddress = orgUnitAddress,
    orgUnitName = orgUnitName,
    paidByBonus = paidByBonus,
    partnerId = partnerId,
    partnerName = partnerName,
    evaluation = evaluation,
    isOffline = isOffline,
    chequeItemCount = chequeItemCount,
    allRated = allRated
)

fun PurchaseOfflineDB.toDomainModel() = Purchase(
    id = id,
    cardNumber = cardNumber,
    ownerName = ownerName,
    showHeader = showHeader,
    isMyCard = isMyCard,
    sum = sum,
    discount = discount,
    bonus = bonus,
    canViewDetails = canViewDetails,
    date = date.toLocalDateTime(),
    discountedSum = discountedSum,
    operationTypeName = operationTypeName,
    orgUnitAddress = orgUnitAddress,
    orgUnitName = orgUnitName,
    paidByBonus = paidByBonus,
    partnerId = partnerId,
    partnerName = partnerName,
    evaluation = evaluation,
    isOffline = isOffline,
    chequeItemCount = chequeItemCount,
    allRated = allRated
)

/**
 * The partner name doubles as the row id, so the name is the only value stored and restored.
 */
fun Shop.Partner.toDB() = PartnerDB(
    id = name,
    name = name
)

fun PartnerDB.toDomainModel() = Shop.Partner(
    name = name
)

/**
 * id must be non-null, because the !! throws NullPointerException otherwise, and inside
 * fetchBonusesHistory's doOnSuccess that fails the returned Single. Null dates stay null instead
 * of being converted.
 */
fun Bonus.toDB() = BonusDB(
    id = id!!,
    actualStart = actualStart?.toServer(),
    campaignName = campaignName,
    chequeId = chequeId,
    dateCreated = dateCreated?.toServer(),
    minusBonuses = minusBonuses,
    plusBonuses = plusBonuses,
    partnerId = partnerId
)

/**
 * Stored date strings return as dates through toLocalDate, and null dates stay null.
 */
fun BonusDB.toDomainModel() = Bonus(
    id = id,
    actualStart = actualStart?.toLocalDate(),
    campaignName = campaignName,
    chequeId = chequeId,
    dateCreated = dateCreated?.toLocalDate(),
    minusBonuses = minusBonuses,
    plusBonuses = plusBonuses,
    partnerId = partnerId
)
