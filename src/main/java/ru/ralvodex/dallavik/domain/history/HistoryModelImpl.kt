/*
 * Keeps the purchase and bonus history screens' state: paged lists, cheque details, ratings,
 * filters, partners, profile completeness, the anniversary list and the stored offline purchases.
 * Public fetch and update methods wrap their arguments in a Request and hand it to
 * scheduleRequest. The overridden createCommand turns a Request into a stream of Actions, and
 * reduceState folds each Action into an immutable State, starting from State(). Each state
 * observer filters one State field out of stateChanges. The two paged lists bypass State: they
 * come from Pager streams, and their load states come from the injected data sources.
 */
package ru.ralvodex.dallavik.domain.history

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.observable

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Single

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

import kotlin.math.roundToInt

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.history.BonuseDivKitData
import ru.ralvodex.dallavik.domain.entities.history.BonuseHistory
import ru.ralvodex.dallavik.domain.entities.history.Cheque
import ru.ralvodex.dallavik.domain.entities.history.ChequeDetails
import ru.ralvodex.dallavik.domain.entities.history.ChequeElement
import ru.ralvodex.dallavik.domain.entities.history.Purchase
import ru.ralvodex.dallavik.domain.entities.history.PurchaseDivKitData
import ru.ralvodex.dallavik.domain.entities.history.PurchaseHistory
import ru.ralvodex.dallavik.domain.entities.history.anniversary.Anniversary
import ru.ralvodex.dallavik.domain.entities.history.anniversary.AnniversaryListResult
import ru.ralvodex.dallavik.domain.entities.history.anniversary.toAnniversaryResult
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType
import ru.ralvodex.dallavik.domain.entities.history.filter.FiltersModel
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.repository.history.BonusesHistoryDataSource
import ru.ralvodex.dallavik.repository.history.HistoryRepository
import ru.ralvodex.dallavik.repository.history.PurchasesHistoryDataSource
import ru.ralvodex.dallavik.repository.profile.ProfileRepository

/**
 * The injected purchasesHistoryDataSource and bonusesHistoryDataSource are not the sources that
 * load pages. Their state streams back the load-state getters, and their stateRelay receives the
 * states of every source the pagers build.
 */
class HistoryModelImpl @Inject constructor(
   internal val historyRepository: HistoryRepository,
   private val profileRepository: ProfileRepository,
   private val purchasesHistoryDataSource: PurchasesHistoryDataSource,
   private val bonusesHistoryDataSource: BonusesHistoryDataSource,
   private val configApp: ConfigApp,
    schedulers: AppSchedulers
) : ReactiveModel<HistoryModelImpl.State, HistoryModelImpl.Request, HistoryModelImpl.Action>(State(), schedulers), HistoryModel {

    /**
     * A PublishRelay keeps no value, so a subscriber that joins after sendOpenAnniversary misses
     * that signal; it never carries an error or completion.
     */
    private val openAnniversaryRelay = PublishRelay.create<Unit>()

    /**
     * Both load-state streams are read once, at construction, and the same instances are returned
     * to every caller.
     */
    private val purchaseHistoryStateSource = purchasesHistoryDataSource.state
    private val bonusesHistoryStateSource = bonusesHistoryDataSource.getState()

    /**
     * Built once and shared, unlike the per-call observers below. Null is skipped, and
     * distinctUntilChanged drops a state equal to the last one sent, so changes to other State
     * fields do not send it again.
     */
    private val evaluationServiceStatusSource: Observable<LceStateGeneric<Int, Throwable>> = stateChanges
        .filter { it.evaluationServiceState != null }
        .map { it.evaluationServiceState!! }
        .distinctUntilChanged()

    /**
     * Only RemoveUpdatePurchaseHistoryState writes this field, and only
     * FetchPurchaseHistoryOffline emits that action, so nothing reaches here before that request
     * runs.
     */
    private val updateDataPurchaseHistoryStateSource: Observable<LceStateGeneric<Unit, Throwable>> = stateChanges
        .filter { it.updateDataPurchaseHistoryState != null }
        .map { it.updateDataPurchaseHistoryState!! }
        .distinctUntilChanged()

    /**
     * Every field stays null until its first action arrives, and the observers skip null, so a
     * field means nothing before its request has run.
     */
    data class State(
        val purchaseHistoryState: LceStateGeneric<PurchaseHistory, Throwable>? = null,
        val updateDataPurchaseHistoryState: LceStateGeneric<Unit, Throwable>? = null,
        val bonusesHistoryState: LceStateGeneric<BonuseHistory, Throwable>? = null,
        val partnersState: LceStateGeneric<List<Shop.Partner>, Throwable>? = null,
        val chequeState: LceStateGeneric<Cheque, Throwable>? = null,
        val isProfileFilled: LceStateGeneric<Boolean, Throwable>? = null,
        val filtersState: LceStateGeneric<List<FiltersModel>, Throwable>? = null,
        val filterState: Pair<FilterType, LceStateGeneric<Unit, Throwable>>? = null,
        val anniversaryPurchaseState: LceStateGeneric<AnniversaryListResult, Throwable>? = null,
        val evaluationServiceState: LceStateGeneric<Int, Throwable>? = null,
        val purchasesOfflineState: LceStateGeneric<List<Purchase>, Throwable>? = null,
    )

    /**
     * Each subclass is matched by one branch of the exhaustive when in createCommand, so a new
     * subclass needs a branch there.
     */
    sealed class Request {
        data class GetPurchaseHistory(val type: String, val filter: String, val cursor: String) : Request()
        data class GetBonusesHistory(val type: String, val filter: String, val cursor: String) : Request()
        // Runs two loads one after the other, driving both purchasesOfflineState and
        // updateDataPurchaseHistoryState.
        object FetchPurchaseHistoryOffline  : Request()

        data class GetPartners(val skipCache: Boolean) : Request()
        data class FetchChequeInfo(val chequeId: String) : Request()

        // A content result updates both the cheque and evaluationServiceState; see reduceState.
        data class SetServiceEvaluation(val chequeId: String, val evaluation: Int) : Request()

        data class SetProductEvaluation(
                val chequeId: String,
                val code1C: String,
                val evaluation: Int
        ) : Request()



        // Changes the repository's filter only. A Pager that already exists keeps the filter it
        // read when it was built, so the new one takes effect on the next getPurchaseHistory or
        // getBonuseHistory call.
        data class UpdateFilter(val type: FilterType, val filter: String) : Request()
        // Clears filterState for every FilterType at once, since State holds a single pair.
        object ResetFilterState : Request()

        object GetIsProfileFilled : Request()
        object GetAnniversaryPurchase : Request()

        object GetFilters : Request()
        data class UpdateAllRated(val id: String) : Request()
    }

    /**
     * Each subclass has one branch in reduceState, which must stay exhaustive.
     */
    sealed class Action {
        data class LocalUpdatePurchaseHistoryState(val state: LceStateGeneric<PurchaseHistory, Throwable>) : Action()
        data class RemoveUpdatePurchaseHistoryState(val state: LceStateGeneric<Unit, Throwable>) : Action()
        data class UpdateBonusesHistoryState(val state: LceStateGeneric<BonuseHistory, Throwable>) : Action()

        data class UpdatePartnersState(val state: LceStateGeneric<List<Shop.Partner>, Throwable>) : Action()
        /**
         * Carries ChequeDetails, not a Cheque; withCheque builds the Cheque that State holds.
         */
        data class UpdateChequeInfoState(
            val chequeId: String,
            val state: LceStateGeneric<ChequeDetails, Throwable>
        ) : Action()

        /**
         * Shares withCheque with UpdateChequeInfoState but also sets evaluationServiceState.
         */
        data class UpdateEvaluationService(
            val chequeId: String,
            val state: LceStateGeneric<ChequeDetails, Throwable>
        ) : Action()
        data class UpdateEvaluationProduct(
            val chequeId: String,
            val externalCodeFrom1C: String,
            val state: LceStateGeneric<ChequeDetails, Throwable>
        ) : Action()

        /**
         * The type is stored next to the state so that updateFilterState can serve each FilterType
         * separately.
         */
        data class UpdateFilterState(
            val type: FilterType,
            val state: LceStateGeneric<Unit, Throwable>
        ) : Action()

        object ResetFilterState : Action()

        data class IsProfileFilled(val state: LceStateGeneric<Boolean, Throwable>) : Action()

        data class FiltersState(val state: LceStateGeneric<List<FiltersModel>, Throwable>) : Action()


        data class UpdateAnniversaryPurchase(val state: LceStateGeneric<AnniversaryListResult, Throwable>) : Action()

        data class UpdatePurchasesOfflineState(val state: LceStateGeneric<List<Purchase>, Throwable>) : Action()
    }

    /**
     * Passed straight to the repository; no State field is touched.
     */
    override fun filter(type: FilterType): Observable<String> {
        return historyRepository.filter(type)
    }

    /**
     * The repository's current purchases filter is read once, before the Pager is built, and each
     * data source the Pager asks for is given it, so every load uses it.
     */
    override fun getPurchaseHistory(): Observable<PagingData<PurchaseDivKitData>> {
        val currentFilter = historyRepository.currentFilter(FilterType.PURCHASES)

        val userHistoryPageSize = configApp.userHistoryPageSize
        // prefetchDistance uses a third of the configured page size, e.g. 20 gives 20 / 3 = 6.
        // With no placeholders, Paging rejects a prefetch distance of 0, so the configured size
        // must be at least 3.
        val pageSize  = (userHistoryPageSize / 3).toDouble().roundToInt()

        // maxSize of ten pages bounds the items kept in memory, e.g. 200 for a page size of 20;
        // older pages are dropped as the list scrolls. It also keeps maxSize well above pageSize
        // plus twice the prefetch distance, as Paging requires.
        val config = PagingConfig(
                pageSize = userHistoryPageSize,
                prefetchDistance = pageSize,
                enablePlaceholders = false,
                initialLoadSize = userHistoryPageSize,
                maxSize = userHistoryPageSize * 10
        )
        // Paging asks the factory for a new source on every refresh or invalidation; each one keeps
        // this filter and passes its load states on to purchasesHistoryDataSource.
        return Pager(config, null, pagingSourceFactory = {
            PurchasesHistoryDataSource(historyRepository).apply {
                setFilter(currentFilter)
                state.subscribe(purchasesHistoryDataSource.stateRelay)
            }
        }).observable.let { pages ->
            Observable.defer {
                // defer gives each subscriber its own scope and cache. cachedIn shares the loaded
                // pages within that subscription, and doFinally cancels the scope when the
                // subscriber disposes or the stream ends, releasing the cache.
                val scope = CoroutineScope(Dispatchers.Main)
                pages.cachedIn(scope).doFinally { scope.cancel() }
            }
        }
    }

    override fun getCurrentFilter(type: FilterType): String {
        return historyRepository.currentFilter(type)
    }

    override fun getBonuseHistory(): Observable<PagingData<BonuseDivKitData>> {
        // The same steps as getPurchaseHistory, with the bonuses filter read once before the Pager
        // is built.
        val currentFilter = historyRepository.currentFilter(FilterType.BONUSES)

        val userHistoryPageSize = configApp.userHistoryPageSize
        val pageSize  = (userHistoryPageSize / 3).toDouble().roundToInt()

        val config = PagingConfig(
                pageSize = userHistoryPageSize,
                prefetchDistance = pageSize,
                enablePlaceholders = false,
                initialLoadSize = userHistoryPageSize,
                maxSize = userHistoryPageSize * 10
        )
        // As for purchases, each refresh or invalidation gets a new source with this filter, which
        // passes its load states on to bonusesHistoryDataSource.
        return Pager(config, null, pagingSourceFactory = {
            BonusesHistoryDataSource(historyRepository).apply {
                setFilter(currentFilter)
                getState().subscribe(bonusesHistoryDataSource.stateRelay)
            }
        }).observable.let { pages ->
            Observable.defer {
                // As for purchases, one scope per subscription, cancelled when the subscription
                // ends.
                val scope = CoroutineScope(Dispatchers.Main)
                pages.cachedIn(scope).doFinally { scope.cancel() }
            }
        }
    }

    /**
     * Each call builds a new chain over stateChanges. Null fields are skipped, and repeats equal
     * to the last value are dropped. The other state observers below follow the same pattern.
     */
    override fun chequeState(): Observable<LceStateGeneric<Cheque, Throwable>> = stateChanges
        .filter { it.chequeState != null }
        .map { it.chequeState!! }
        .distinctUntilChanged()

    override fun purchaseHistoryState(): Observable<LceStateGeneric<PurchaseHistory, Throwable>> = stateChanges
            .filter { it.purchaseHistoryState != null }
            .map { it.purchaseHistoryState!! }
            .distinctUntilChanged()

    override fun bonusesHistoryState(): Observable<LceStateGeneric<BonuseHistory, Throwable>> = stateChanges
        .filter { it.bonusesHistoryState != null }
        .map { it.bonusesHistoryState!! }
        .distinctUntilChanged()

    override fun partnersState(): Observable<LceStateGeneric<List<Shop.Partner>, Throwable>> = stateChanges
        .filter { it.partnersState != null }
        .map { it.partnersState!! }
        .distinctUntilChanged()

    @Throws(IOException::class)
    override fun createCommand(request: Request, state: State): Observable<Action> {
        // GetPurchaseHistory is turned into an Observable before the LCE mapping, while the other
        // repository calls are mapped directly. GetAnniversaryPurchase passes false to
        // fetchProfile, and GetIsProfileFilled uses the default. UpdateAllRated emits only a
        // Content action, so a failure reaches the stream as an error rather than as an Error
        // state.
        return when (request) {
            is Request.GetPurchaseHistory -> historyRepository
                    .getPurchaseHistory(request.type, request.filter, request.cursor)
                    .toObservable()
                    .toLceEventObservable { Action.LocalUpdatePurchaseHistoryState(it) }

            is Request.GetBonusesHistory -> historyRepository
                .getBonusesHistory(request.type, request.filter, request.cursor)
                .toLceEventObservable { Action.UpdateBonusesHistoryState(it) }

            is Request.GetPartners -> historyRepository
                .fetchPartners(request.skipCache)
                .toLceEventObservable { Action.UpdatePartnersState(it) }

            is Request.FetchChequeInfo -> historyRepository
                    .fetchChequeInfo(request.chequeId)
                    .toLceEventObservable { Action.UpdateChequeInfoState(request.chequeId, it) }

            is Request.SetServiceEvaluation -> historyRepository
                    .setServiceEvaluation(request.chequeId, request.evaluation)
                    .toLceEventObservable { Action.UpdateEvaluationService(request.chequeId, it) }

            is Request.SetProductEvaluation -> historyRepository
                    .setProductEvaluation(request.chequeId, request.code1C, request.evaluation)
                    .toLceEventObservable { Action.UpdateEvaluationProduct(request.chequeId, request.code1C, it) }

            is Request.UpdateFilter -> historyRepository.updateFilter(request.type, request.filter)
                    .toLceEventObservable { Action.UpdateFilterState(request.type, it) }

            is Request.ResetFilterState -> Observable.just(Action.ResetFilterState)

            is Request.GetIsProfileFilled -> profileRepository.fetchProfile()
                    .map { isFilled(it) }
                    .toLceEventObservable { Action.IsProfileFilled(it) }

            is Request.GetAnniversaryPurchase -> profileRepository.fetchProfile(false)
                    .map { isFilled(it) }
                    .flatMap { isFilled -> anniversaryList(isFilled) }
                    .toLceEventObservable { Action.UpdateAnniversaryPurchase(it) }

            is Request.GetFilters -> historyRepository.getFilters()
                    .toLceEventObservable { Action.FiltersState(it) }
            // The stored purchases are shown first; the server's list then replaces them (the
            // repository also rewrites the offline table). The server load drives
            // updateDataPurchaseHistoryState, so a failed refresh keeps the stored list.
            is Request.FetchPurchaseHistoryOffline -> Observable.concat(
                historyRepository.fetchPurchaseHistoryOffline()
                    .toLceEventObservable { Action.UpdatePurchasesOfflineState(it) },
                historyRepository.getPurchaseHistoryOffline()
                    .toLceEventObservableMultiple(
                        onSuccess = { purchases ->
                            Observable.just<Action>(
                                Action.UpdatePurchasesOfflineState(LceStateGeneric.Content(purchases)),
                                Action.RemoveUpdatePurchaseHistoryState(LceStateGeneric.Content(Unit))
                            )
                        },
                        onError = { Action.RemoveUpdatePurchaseHistoryState(LceStateGeneric.Error(it)) },
                        onLoading = { Action.RemoveUpdatePurchaseHistoryState(LceStateGeneric.Loading()) }
                    )
            )
            // The rated flag lives in the offline table, so the stored list is read again.
            is Request.UpdateAllRated -> historyRepository.updateAllRated(request.id)
                .andThen(historyRepository.fetchPurchaseHistoryOffline())
                .map<Action> { Action.UpdatePurchasesOfflineState(LceStateGeneric.Content(it)) }
                .toObservable()
        }
    }

    /**
     * The purchases of the anniversary campaign period, once the profile is filled in.
     */
    private fun anniversaryList(isProfileFilled: Boolean): Single<AnniversaryListResult> =
        if (isProfileFilled) {
            // Uses the campaign filter from Anniversary, not the user's current purchases filter.
            historyRepository.fetchPurchaseHistory(Anniversary.filter).map { it.toAnniversaryResult() }
        } else {
            // The repository is not called at all when the profile is incomplete.
            Single.just(AnniversaryListResult.IsProfileNotFilled)
        }

    /**
     * Each action replaces one field through copy, except a content UpdateEvaluationService, which
     * also rebuilds the cheque. The previous State is never changed in place.
     */
    override fun reduceState(previousState: State, action: Action): State {
        return when (action) {
            is Action.LocalUpdatePurchaseHistoryState -> previousState.copy(purchaseHistoryState = action.state)
            is Action.UpdateBonusesHistoryState -> previousState.copy(bonusesHistoryState = action.state)
            is Action.UpdatePartnersState -> previousState.copy(partnersState = action.state)

            is Action.UpdateChequeInfoState -> withCheque(previousState, action.chequeId, action.state)

            is Action.UpdateFilterState -> previousState.copy(filterState = action.type to action.state)
            is Action.ResetFilterState -> previousState.copy(filterState = null)

            is Action.FiltersState -> previousState.copy(filtersState = action.state)

            is Action.UpdateEvaluationService -> if (action.state.isContent) {
                // The cheque is rebuilt from the new details, and the rating is published as
                // content, with 0 when the details carry no evaluation.
                withCheque(previousState, action.chequeId, action.state).copy(
                    evaluationServiceState =
                    LceStateGeneric.Content(action.state.asContent().evaluation ?: 0)
                )
            } else if (action.state.isError) {
                // An error leaves chequeState as it was, so the cheque already shown keeps its
                // previous rating.
                previousState.copy(evaluationServiceState = LceStateGeneric.Error(action.state.asError()))
            } else {
                // Any state that is neither content nor error is treated as loading.
                previousState.copy(evaluationServiceState = LceStateGeneric.Loading())
            }
            is Action.UpdateEvaluationProduct -> withCheque(previousState, action.chequeId, action.state)

            is Action.IsProfileFilled -> previousState.copy(isProfileFilled = action.state)

            is Action.UpdateAnniversaryPurchase -> previousState.copy(anniversaryPurchaseState = action.state)
            is Action.RemoveUpdatePurchaseHistoryState -> previousState.copy(updateDataPurchaseHistoryState = action.state)
            is Action.UpdatePurchasesOfflineState -> previousState.copy(purchasesOfflineState = action.state)

        }
    }

    /**
     * The fetch and update methods below only schedule a Request; results arrive through the
     * matching state observer.
     */
    override fun fetchPurchaseHistory(type: String, filter: String, cursor: String) {
        scheduleRequest(Request.GetPurchaseHistory(
                type = type,
                filter = filter,
                cursor = cursor
        ))
    }

    override fun fetchBonusesHistory(type: String, filter: String, cursor: String) {
        scheduleRequest(Request.GetBonusesHistory(type = type, filter = filter, cursor = cursor))
    }

    override fun fetchPartners(skipCache: Boolean) {
        scheduleRequest(Request.GetPartners(skipCache))
    }

    /**
     * See the FetchPurchaseHistoryOffline branch in createCommand for the order of the stored and
     * server loads.
     */
    override fun fetchPurchaseHistoryOffline(){
        scheduleRequest(Request.FetchPurchaseHistoryOffline)
    }
    /**
     * The result appears in chequeState after withCheque has merged it with any stored purchase of
     * the same id.
     */
    override fun fetchCheque(chequeId: String) = scheduleRequest(Request.FetchChequeInfo(chequeId))

    override fun getProfileFilled() = scheduleRequest(Request.GetIsProfileFilled)

    override fun getFilters() = scheduleRequest(Request.GetFilters)

    /**
     * Delivered as an LceStateGeneric of the isFilled check, not the profile itself.
     */
    override fun isProfileFilled(): Observable<LceStateGeneric<Boolean, Throwable>> = stateChanges
            .filter { it.isProfileFilled != null }
            .map { it.isProfileFilled!! }
            .distinctUntilChanged()

    override fun filtersState(): Observable<LceStateGeneric<List<FiltersModel>, Throwable>> = stateChanges
            .filter { it.filtersState != null }
            .map { it.filtersState!! }
            .distinctUntilChanged()

    override fun updateFilter(type: FilterType, filter: String) = scheduleRequest(Request.UpdateFilter(type, filter) )

    /**
     * Only states for the given type get through. After ResetFilterState the pair is null, so the
     * filter fails and nothing is emitted.
     */
    override fun updateFilterState(type: FilterType): Observable<LceStateGeneric<Unit, Throwable>> = stateChanges
            .filter { it.filterState?.first == type }
            .map { it.filterState!!.second }
            .distinctUntilChanged()

    /**
     * No repository call is made; the action is emitted at once.
     */
    override fun resetFilterState() = scheduleRequest(Request.ResetFilterState)

    override fun setServiceEvaluation(chequeId: String, evaluation: Int) = scheduleRequest(Request.SetServiceEvaluation(chequeId, evaluation))

    override fun setProductEvaluation(chequeId: String, externalCodeFrom1C: String, evaluation: Int) = scheduleRequest(Request.SetProductEvaluation(chequeId, externalCodeFrom1C,evaluation))

    /**
     * The stored list is read again afterwards and replaces purchasesOfflineState.
     */
    override fun updateAllRated(id: String) = scheduleRequest(Request.UpdateAllRated(id))

    override fun anniversaryPurchaseState(): Observable<LceStateGeneric<AnniversaryListResult, Throwable>> = stateChanges
            .filter { it.anniversaryPurchaseState != null }
            .map { it.anniversaryPurchaseState!! }
            .distinctUntilChanged()

    /**
     * Only a signal; State is not touched.
     */
    override fun sendOpenAnniversary() {
        openAnniversaryRelay.accept(Unit)
    }

    /**
     * The relay itself is returned, so all subscribers share the same signals.
     */
    override fun openAnniversary(): Observable<Unit> {
        return openAnniversaryRelay

    }

    /**
     * All five fields are required, and blank strings count as missing; e.g. a first name of "  "
     * makes the profile not filled.
     */
    internal fun isFilled(profile: Profile) : Boolean {
        return (!profile.firstName.isNullOrBlank()
                && !profile.secondName.isNullOrBlank()
                && profile.gender != null
                && profile.birthday != null
                && !profile.email.isNullOrBlank())

    }
    /**
     * The result lands in anniversaryPurchaseState as either the list or IsProfileNotFilled.
     */
    override fun fetchAnniversaryPurchaseHistory() = scheduleRequest(Request.GetAnniversaryPurchase)

    /**
     * Load states of each purchases paging source, forwarded through the injected data source's
     * relay.
     */
    override fun getPurchaseHistoryState(): Observable<LceStateGeneric<PageableCursor, Throwable>> = purchaseHistoryStateSource

    /**
     * Same as purchases, for the bonuses paging sources.
     */
    override fun getBonuseHistoryState(): Observable<LceStateGeneric<PageableCursor, Throwable>> = bonusesHistoryStateSource

    /**
     * The shared stream built at construction, not a new chain per call.
     */
    override fun getEvaluationServiceStatus(): Observable<LceStateGeneric<Int, Throwable>> = evaluationServiceStatusSource

    /**
     * Shared like evaluationServiceStatusSource.
     */
    override fun getUpdateDataPurchaseHistoryState(): Observable<LceStateGeneric<Unit, Throwable>> = updateDataPurchaseHistoryStateSource

    /**
     * Filled by FetchPurchaseHistoryOffline and UpdateAllRated.
     */
    override fun purchasesOfflineState(): Observable<LceStateGeneric<List<Purchase>, Throwable>> = stateChanges
        .filter { it.purchasesOfflineState != null }
        .map { it.purchasesOfflineState!! }
        .distinctUntilChanged()


    /**
     * withCheque is a pure function of its arguments, used from reduceState for every cheque
     * action.
     */
    companion object {
        /**
         * The cheque [id] as the server sent it ([details]): its lines, e-receipt and rating, with
         * the totals, card and owner of that purchase when the stored purchases hold it, else the
         * totals of its lines. Loading and errors pass through.
         */
        fun withCheque(state: State, id: String, details: LceStateGeneric<ChequeDetails, Throwable>): State {
            // Details count as ready only when isContent holds and content is present. Otherwise
            // the cheque content already in state is kept, and only the loading and error parts
            // come from details.
            val cheque = details.content?.takeIf { details.isContent } ?: return state.copy(
                chequeState = LceStateGeneric(details.isLoading, state.chequeState?.content, details.error)
            )
            // The stored list may not be loaded or may lack this id; then the purchase is null,
            // and every value comes from the lines. With duplicate ids the first match is used.
            val purchase = state.purchasesOfflineState?.content?.firstOrNull { it.id == id }
            // Amounts are strings with a comma or a dot for decimals, e.g. "10,5" adds 10.5; null
            // or unparseable values add 0.
            fun total(amount: (ChequeElement) -> String?) =
                cheque.cheque.sumOf { amount(it)?.replace(',', '.')?.toDoubleOrNull() ?: 0.0 }
            // The stored purchase's totals win over the totals worked out from the lines.
            val sum = purchase?.sum ?: total { it.sum }
            // A line with no discounted amount counts at its full sum, e.g. sum "100" with
            // discountedSumm null adds 100, so its discount is 0.
            val discountedSum = purchase?.discountedSum ?: total { it.discountedSumm ?: it.sum }
            // Without a stored purchase, paidByBonus is 0.0 and the card, owner and header are
            // null; isAnniversary is always false here.
            return state.copy(chequeState = LceStateGeneric.Content(Cheque(
                id = id,
                elements = cheque.cheque,
                evaluation = cheque.evaluation,
                isOffline = cheque.isOffline,
                // A rated cheque shows its rating and is not rated again.
                evaluationServiceIsIndicator = cheque.evaluation != null,
                sum = sum,
                discount = purchase?.discount ?: (sum - discountedSum),
                discountedSum = discountedSum,
                bonus = purchase?.bonus ?: total { it.bonus },
                paidByBonus = purchase?.paidByBonus ?: 0.0,
                isAnniversary = false,
                showHeader = purchase?.showHeader,
                cardNumber = purchase?.cardNumber,
                ownerName = purchase?.ownerName,
                // As for the purchase list (toUiModel): purchases in a shop, of the member's own card.
                evaluationIsVisible = cheque.isOffline && (purchase == null || purchase.canViewDetails && purchase.isMyCard),
                chequeItemCount = purchase?.chequeItemCount ?: cheque.cheque.size,
                chequeUrl = cheque.chequeUrl,
                fd = cheque.fd,
                date = cheque.date
            )))
        }
    }

}
