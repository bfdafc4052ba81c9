/*
 * Exposes wallet operations and cashback info as RxJava streams backed by WalletHistoryRepository.
 * Single operations, one-page operation lists and cashback info are queued with scheduleRequest.
 * createCommand turns each request into a repository call whose LCE events are wrapped in a
 * WalletHistoryAction, and reduceState writes that action into one field of WalletHistoryState,
 * which the state observables read back. The scrolling operation list bypasses that loop:
 * getOperations builds a Pager whose sources report load state into the injected
 * OperationsDataSource, and its pages are mapped to UI items with date headers between days.
 */
package ru.ralvodex.dallavik.domain.wallet

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.observable

import io.reactivex.Observable

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.OperationStatus
import ru.ralvodex.dallavik.domain.entities.wallet.OperationType
import ru.ralvodex.dallavik.domain.entities.wallet.Operations
import ru.ralvodex.dallavik.domain.entities.wallet.OperationsFilter
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackInfo
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackMonth
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackScenario
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackSource
import ru.ralvodex.dallavik.domain.wallet.entities.OperationUi
import ru.ralvodex.dallavik.domain.wallet.entities.toOperationUi
import ru.ralvodex.dallavik.repository.wallet.WalletHistoryRepository
import ru.ralvodex.dallavik.repository.wallet.datasource.OperationsDataSource

/**
 * Three state streams are read from the reduced WalletHistoryState; operationsState instead reads
 * the injected operationsDataSource, which this class only reads state from and feeds through
 * stateRelay, never loading pages with it.
 */
class WalletHistoryModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    private val walletHistoryRepository: WalletHistoryRepository,
    private val operationsDataSource: OperationsDataSource
): ReactiveModel<WalletHistoryState, WalletHistoryRequest, WalletHistoryAction>
        (WalletHistoryState(), schedulers),
    WalletHistoryModel {

    // Scope of the latest paging flow; replaced on each getOperations call.
    private var operationsScope: CoroutineScope? = null

    /**
     * Being a getter, this builds a new filtered chain on every read, unlike the streams below,
     * which are built once; states without an operation are dropped and distinctUntilChanged skips
     * an LCE state equal to the previous one.
     */
    override val operationState: Observable<LceStateGeneric<Operation, Throwable>>
        get() = stateChanges
            .filter { it.operationState != null }
            .map { it.operationState!! }
            .distinctUntilChanged()

    /**
     * Because consecutive equal states are suppressed, reducing an unrelated field, such as
     * cashback info, does not re-emit the last single-page state.
     */
    override val operationsSinglePageState: Observable<LceStateGeneric<Operations, Throwable>> =
        stateChanges
            .filter { it.operationsSinglePage != null }
            .map { it.operationsSinglePage!! }
            .distinctUntilChanged()

    /**
     * Carries the load states forwarded by the paging sources that getOperations creates, not a
     * state reduced by this model.
     */
    override val operationsState: Observable<LceStateGeneric<PageableCursor, Throwable>> =
        operationsDataSource.state

    override val cashbackInfoState: Observable<LceStateGeneric<CashbackInfo, Throwable>> =
        stateChanges
            .filter { it.cashbackInfoState != null }
            .map { it.cashbackInfoState!! }
            .distinctUntilChanged()

    override fun getCashbackInfo(prevMonth: CashbackMonth, scenario: CashbackScenario,
                                 collapsed: Boolean, source: CashbackSource
    ) {
        scheduleRequest(
            WalletHistoryRequest.GetCashbackInfo(prevMonth, scenario, collapsed, source)
        )
    }

    override fun getCashbackInfo(parameters: Map<String, String>) {
        scheduleRequest(
            WalletHistoryRequest.GetCashbackInfoWithParameters(parameters)
        )
    }

    /**
     * totalElement is not sent to the repository; createCommand trims the fetched page to that
     * many operations.
     */
    override fun getOperationsSinglePage(cursor: String?, type: OperationType?, partner: String?,
                                        datetimeStart: String?, datetimeFinish: String?,
                                        status: OperationStatus?, totalElement: Int?
    ) {
        scheduleRequest(
            WalletHistoryRequest.GetOperationsSinglePage(cursor, type, partner, datetimeStart,
                datetimeFinish, status, totalElement)
        )
    }

    override fun getOperation(id: Int, type: OperationType) {
        scheduleRequest(
            WalletHistoryRequest.GetOperation(id, type)
        )
    }

    /**
     * Unlike the other requests, this returns its stream directly instead of going through
     * scheduleRequest, and each call cancels the scope that caches the stream returned by the
     * previous call.
     */
    override fun getOperations(
        cursor: String?,
        type: OperationType?,
        partner: String?,
        datetimeStart: String?,
        datetimeFinish: String?,
        status: OperationStatus?,
        pageSize: Int
    ): Observable<PagingData<OperationUi>> {
        // The filter is captured once and reused by every source the factory builds, so a
        // different filter needs a new call. For pageSize 20 the config below gives a prefetch of
        // 20 / 3 = 6, since the integer division runs before rounding (10 gives 3). It also
        // disables placeholders, makes the first load 20 and holds at most 200 items.
        val filter = OperationsFilter(
            type,
            partner,
            datetimeStart,
            datetimeFinish,
            status
        )
        // Prefetch a third of a page; keep at most ten pages in memory
        val config = PagingConfig(
            pageSize,
            (pageSize / 3).toDouble().roundToInt(),
            false,
            pageSize,
            pageSize * 10
        )

        // Paging asks the factory for a new source on every refresh or invalidation, so each call
        // builds a fresh one with this filter; its load states are passed on to
        // operationsDataSource, on which operationsState reports.
        operationsScope?.cancel()
        // This Main-dispatcher scope owns the cachedIn cache; cancelling it on the next call stops
        // the old flow from keeping pages alive.
        val scope = CoroutineScope(Dispatchers.Main)
        operationsScope = scope
        // cachedIn sits before both maps, so the cache holds raw Operation pages, and the UI
        // mapping and header insertion run again for each collector.
        return Pager(config) {
            OperationsDataSource(walletHistoryRepository).apply {
                setFilter(filter)
                state.subscribe(operationsDataSource.stateRelay)
            }
        }
            .observable
            .cachedIn(scope)
            .map { pagingData -> pagingData.map { it.toOperationUi() } }
            .map { pagingData -> pagingData.withDateHeaders() }
    }

    /**
     * A date header goes before the first operation and wherever the day changes, days being
     * compared in the device time zone (23:30 and 00:10 the next night are different days). The
     * leading header comes only once the source has nothing more to prepend; no trailing header is
     * added.
     */
    private fun PagingData<OperationUi.Operation>.withDateHeaders(): PagingData<OperationUi> =
        insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { before, after ->
            when {
                before == null && after != null -> OperationUi.OperationHeader(timestamp = after.timestamp)
                before != null && after != null -> {
                    val beforeDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(before.timestamp), ZoneId.systemDefault())
                    val afterDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(after.timestamp), ZoneId.systemDefault())
                    // All three fields are needed: 5 March and 5 April share dayOfMonth 5 but
                    // differ in month, and 31 December of two years differ only in year.
                    val isDifferentDay = beforeDate.dayOfMonth != afterDate.dayOfMonth ||
                        beforeDate.monthValue != afterDate.monthValue || beforeDate.year != afterDate.year
                    // The header takes the later operation's timestamp, so it labels the day that
                    // begins after the break.
                    if (isDifferentDay) OperationUi.OperationHeader(timestamp = after.timestamp) else null
                }
                else -> null
            }
        }

    /**
     * Each action replaces exactly one field and copy keeps the rest, so a cashback update leaves
     * both operation states untouched.
     */
    override fun reduceState(
        previousState: WalletHistoryState,
        action: WalletHistoryAction
    ): WalletHistoryState =
        when (action) {
            is WalletHistoryAction.UpdateOperation ->
                previousState.copy(operationState = action.operationState)
            is WalletHistoryAction.UpdateOperationsSinglePage ->
                previousState.copy(operationsSinglePage = action.state)
            is WalletHistoryAction.UpdateCashbackInfo ->
                previousState.copy(cashbackInfoState = action.cashbackInfoState)
        }

    /**
     * toLceEventObservable wraps each repository result into LCE events and passes each one to the
     * lambda, which builds the action for the state field matching that request.
     */
    override fun createCommand(
        request: WalletHistoryRequest,
        state: WalletHistoryState
    ): Observable<WalletHistoryAction> {

        return when (request) {
            is WalletHistoryRequest.GetOperation -> {
                walletHistoryRepository
                    .getOperation(request.id, request.type)
                    .toLceEventObservable<Operation, WalletHistoryAction> { WalletHistoryAction.UpdateOperation(it) }
            }
            is WalletHistoryRequest.GetOperationsSinglePage -> {
                // This uses the same filter fields as the paging path, but the cursor is given per
                // call and only one page is fetched.
                walletHistoryRepository
                    .getOperations(
                        request.cursor, OperationsFilter(request.type, request.partner,
                        request.datetimeStart, request.datetimeFinish, request.status))
                    // Only the first totalElement operations are kept, when it is given.
                    .map { operations ->
                        val limit = request.totalElement
                        // For totalElement 3 and ten fetched operations, three remain; 0 leaves an
                        // empty list, and a negative value makes take throw.
                        if (limit == null) operations else operations.copy(operations = operations.operations.take(limit))
                    }
                    .toLceEventObservable<Operations, WalletHistoryAction> { WalletHistoryAction.UpdateOperationsSinglePage(it) }
            }
            is WalletHistoryRequest.GetCashbackInfo -> {
                walletHistoryRepository
                    .getCashbackInfo(request.prevMonth, request.scenario, request.collapsed,
                        request.source)
                    .toLceEventObservable<CashbackInfo, WalletHistoryAction> { WalletHistoryAction.UpdateCashbackInfo(it) }
            }
            is WalletHistoryRequest.GetCashbackInfoWithParameters -> {
                // Both cashback requests end in UpdateCashbackInfo, so they share
                // cashbackInfoState, and a later result from either overwrites the earlier one.
                walletHistoryRepository
                    .getCashbackInfo(request.parameters)
                    .toLceEventObservable<CashbackInfo, WalletHistoryAction> { WalletHistoryAction.UpdateCashbackInfo(it) }
            }
        }
    }
}
