/*
 * Declares the contract for purchase and bonus history, history filters, partners, cheque details
 * and ratings, all returned as Rx types. HistoryRepositoryImpl backs it with the local database,
 * the middleware server, SparApiGate and a filter store keyed by FilterType.
 */
package ru.ralvodex.dallavik.repository.history

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.history.Bonus
import ru.ralvodex.dallavik.domain.entities.history.BonuseHistory
import ru.ralvodex.dallavik.domain.entities.history.ChequeDetails
import ru.ralvodex.dallavik.domain.entities.history.Purchase
import ru.ralvodex.dallavik.domain.entities.history.PurchaseHistory
import ru.ralvodex.dallavik.domain.entities.history.filter.Filter
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType
import ru.ralvodex.dallavik.domain.entities.history.filter.FiltersModel
import ru.ralvodex.dallavik.domain.entities.shops.Shop

interface HistoryRepository {
    fun fetchPurchaseHistory(filter: Filter): Single<List<Purchase>>
    fun getPurchaseHistory(type: String, filter: String, cursor: String): Single<PurchaseHistory>
    fun fetchPurchaseHistoryOffline(): Single<List<Purchase>>
    fun getPurchaseHistoryOffline(): Single<List<Purchase>>
    /**
     * skipCache forces a network reload even when cached rows exist, and in the implementation an
     * empty cache also triggers one.
     */
    fun fetchBonusesHistory(filter: Filter, skipCache: Boolean): Single<List<Bonus>>
    /**
     * The cursor pages the result, and BonusesHistoryDataSource passes an empty string for the
     * first page.
     */
    fun getBonusesHistory(type: String, filter: String, cursor: String): Single<BonuseHistory>
    fun getFilters(): Single<List<FiltersModel>>
    fun fetchPartners(skipCache: Boolean): Single<List<Shop.Partner>>
    fun fetchChequeInfo(chequeId: String): Single<ChequeDetails>
    fun setProductEvaluation(chequeId: String, code1C: String, evaluation: Int): Single<ChequeDetails>
    fun setServiceEvaluation(chequeId: String, evaluation: Int): Single<ChequeDetails>
    /**
     * currentFilter returns the stored value at once, while filter emits it as an Observable.
     */
    fun currentFilter(type: FilterType): String
    fun filter(type: FilterType): Observable<String>
    fun updateFilter(type: FilterType, filter: String): Completable
    /**
     * In the implementation this delegates to the offline purchases DAO's updateAllRated on the io
     * scheduler.
     */
    fun updateAllRated(id: String): Completable
}
