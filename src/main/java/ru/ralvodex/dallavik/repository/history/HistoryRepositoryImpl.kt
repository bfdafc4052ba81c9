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

class HistoryRepositoryImpl @Inject constructor(
    private val schedulers: AppSchedulers,
    private val sparApiGate: SparApiGate,
    private val middlewareServer: MiddlewareServer,
    private val filterPersistence: HistoryFilterPersistence,
    private val appDatabase: AppDatabase
) : HistoryRepository {
    /**
     * This reads only the local database and applies the filter in memory after mapping.
     */
    override fun fetchPurchaseHistory(filter: Filter): Single<List<Purchase>> {
        return appDatabase.getPurchasesDao().fetch()
            .map { entities -> entities.map { it.toDomainModel() } }
            .map { purchases -> purchases.filterBy(filter) }
            .subscribeOn(schedulers.io)
    }

    override fun getPurchaseHistory(type: String, filter: String, cursor: String): Single<PurchaseHistory> {
        return middlewareServer.getPurchaseHistory(type, filter, cursor)
        .map { it.toPurchaseHistory() }
        .subscribeOn(schedulers.io)
    }

    override fun fetchPurchaseHistoryOffline(): Single<List<Purchase>> {
        return appDatabase.getPurchasesOfflineDao().fetch()
            .map { entities -> entities.map { it.toDomainModel() } }
            .subscribeOn(schedulers.io)
    }

    override fun getPurchaseHistoryOffline(): Single<List<Purchase>> {
        return middlewareServer.getPurchaseHistoryOffline()
            .map { it.toDomainModel() }
            .map { purchases ->
                appDatabase.getPurchasesOfflineDao().store(purchases.map { it.toEntity() })
                purchases
            }
            .subscribeOn(schedulers.io)
    }

    override fun fetchBonusesHistory(filter: Filter, skipCache: Boolean): Single<List<Bonus>> {
        return appDatabase.getBonusesDao().fetch()
            .map { entities -> entities.map { it.toDomainModel() } }
            .flatMap { cached ->
                if (skipCache || cached.isEmpty()) {
                    sparApiGate.getBonuses()
                        .map { it.toDomainModel() }
                        .doOnSuccess { bonuses -> appDatabase.getBonusesDao().store(bonuses.map { it.toEntity() }) }
                } else {
                    Single.just(cached)
                }
            }
            .map { bonuses -> bonuses.filterBy(filter) }
            .subscribeOn(schedulers.io)
    }

    // Bonuses come from the purchase history endpoint, selected by type
    override fun getBonusesHistory(type: String, filter: String, cursor: String): Single<BonuseHistory> {
        return middlewareServer.getPurchaseHistory(type, filter, cursor)
            .map { it.toBonuseHistory() }
            .subscribeOn(schedulers.io)
    }

    /**
     * Unlike the other server calls in this class, this one has no subscribeOn, so it runs on the
     * subscriber's scheduler.
     */
    override fun getFilters(): Single<List<FiltersModel>> {
        return middlewareServer.getFilters()
            .map { response ->
                response.map { it.toDomainModel() }
            }
    }

    /**
     * Partners are cached the same way as bonuses: an empty cache or skipCache goes to the network
     * and overwrites the stored list.
     */
    override fun fetchPartners(skipCache: Boolean): Single<List<Shop.Partner>> {
        return appDatabase.getPartnersDao().fetch()
            .map { entities -> entities.map { it.toDomainModel() } }
            .flatMap { cached ->
                if (skipCache || cached.isEmpty()) {
                    sparApiGate.getPartners()
                        .map { it.toDomainModel() }
                        .doOnSuccess { partners -> appDatabase.getPartnersDao().store(partners.map { it.toEntity() }) }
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

    override fun setProductEvaluation(chequeId: String, code1C: String, evaluation: Int): Single<ChequeDetails> {
        return middlewareServer.setProductEvaluation(chequeId, code1C, evaluation)
            .map { it.toDomainModel() }
    }

    override fun setServiceEvaluation(chequeId: String, evaluation: Int): Single<ChequeDetails> {
        return middlewareServer.setServiceEvaluation(chequeId, evaluation)
            .map { it.toDomainModel() }
    }

    override fun currentFilter(type: FilterType): String = filterPersistence.currentFilter(type)

    override fun filter(type: FilterType): Observable<String> = filterPersistence.filter(type)

    override fun updateFilter(type: FilterType, filter: String): Completable =
        filterPersistence.updateFilter(type, filter)

    override fun updateAllRated(id: String): Completable {
        // fromCallable turns a DAO exception into onError and ignores the DAO's return value.
        return Completable.fromCallable {
            appDatabase.getPurchasesDao().updateAllRated(id)
        }
            .subscribeOn(schedulers.io)
    }
}
