/*
 * Domain contract for purchase, bonus, cheque, filter, partner and anniversary history. Each state
 * method returns an RxJava Observable of LceStateGeneric with Throwable as its error type, while
 * commands such as fetchCheque, updateFilter or setServiceEvaluation return Unit, so callers see
 * their effect through those streams rather than a return value. HistoryModelImpl.State keeps
 * nullable fields with matching names, which the Has predicates test and the Select mappers read.
 */
package ru.ralvodex.dallavik.domain.history

import androidx.paging.PagingData
import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.BonuseDivKitData
import ru.ralvodex.dallavik.domain.entities.history.BonuseHistory
import ru.ralvodex.dallavik.domain.entities.history.Cheque
import ru.ralvodex.dallavik.domain.entities.history.Purchase
import ru.ralvodex.dallavik.domain.entities.history.PurchaseDivKitData
import ru.ralvodex.dallavik.domain.entities.history.PurchaseHistory
import ru.ralvodex.dallavik.domain.entities.history.anniversary.AnniversaryListResult
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType
import ru.ralvodex.dallavik.domain.entities.history.filter.FiltersModel
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor
import ru.ralvodex.dallavik.domain.entities.shops.Shop

interface HistoryModel {

    /**
     * Two views of purchases: purchaseHistoryState carries a whole PurchaseHistory, while
     * getPurchaseHistory pages PurchaseDivKitData items for the Android Paging library.
     */
    fun purchaseHistoryState(): Observable<LceStateGeneric<PurchaseHistory, Throwable>>

    fun getPurchaseHistory(): Observable<PagingData<PurchaseDivKitData>>

    /**
     * PageableCursor wrapped in an LCE state; the bonus side has the same pair in getBonuseHistory
     * and getBonuseHistoryState.
     */
    fun getPurchaseHistoryState(): Observable<LceStateGeneric<PageableCursor, Throwable>>

    fun bonusesHistoryState(): Observable<LceStateGeneric<BonuseHistory, Throwable>>

    fun getBonuseHistory(): Observable<PagingData<BonuseDivKitData>>

    fun getBonuseHistoryState(): Observable<LceStateGeneric<PageableCursor, Throwable>>

    fun chequeState(): Observable<LceStateGeneric<Cheque, Throwable>>

    fun fetchPurchaseHistoryOffline()

    fun fetchPurchaseHistory(type: String, filter: String, cursor: String)

    fun fetchBonusesHistory(type: String, filter: String, cursor: String)

    fun fetchCheque(chequeId: String)

    fun filtersState(): Observable<LceStateGeneric<List<FiltersModel>, Throwable>>

    fun getFilters()

    fun updateFilter(type: FilterType, filter: String)

    /**
     * Filter values are plain strings keyed by FilterType; getCurrentFilter reads one without
     * subscribing, while filter emits it as a stream.
     */
    fun getCurrentFilter(type: FilterType): String

    fun filter(type: FilterType): Observable<String>

    /**
     * Ratings are Int; this package's EVALUATION_RANGE spans 1..5.
     */
    fun setProductEvaluation(chequeId: String, externalCodeFrom1C: String, evaluation: Int)

    fun setServiceEvaluation(chequeId: String, evaluation: Int)

    fun getEvaluationServiceStatus(): Observable<LceStateGeneric<Int, Throwable>>

    fun sendOpenAnniversary()

    fun anniversaryPurchaseState(): Observable<LceStateGeneric<AnniversaryListResult, Throwable>>

    fun partnersState(): Observable<LceStateGeneric<List<Shop.Partner>, Throwable>>

    /**
     * Unit content means this state only reports loading, done or failure, with no payload;
     * getUpdateDataPurchaseHistoryState works the same way.
     */
    fun updateFilterState(type: FilterType): Observable<LceStateGeneric<Unit, Throwable>>

    fun openAnniversary(): Observable<Unit>

    fun fetchAnniversaryPurchaseHistory()

    /**
     * skipCache defaults to false, so a bare fetchPartners() call leaves it off.
     */
    fun fetchPartners(skipCache: Boolean = false)

    fun resetFilterState()

    fun updateAllRated(id: String)

    fun isProfileFilled(): Observable<LceStateGeneric<Boolean, Throwable>>

    fun getProfileFilled()

    fun getUpdateDataPurchaseHistoryState(): Observable<LceStateGeneric<Unit, Throwable>>

    /**
     * The purchases kept for rating: the stored list first, then the one that
     * fetchPurchaseHistoryOffline loads from the server.
     */
    fun purchasesOfflineState(): Observable<LceStateGeneric<List<Purchase>, Throwable>>

}
