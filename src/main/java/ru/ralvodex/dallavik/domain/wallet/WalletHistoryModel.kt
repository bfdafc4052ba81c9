/*
 * Describes the wallet history data source. Most requests return nothing and publish their results
 * through a paired Observable state property, so callers subscribe to that property to get the
 * outcome.
 */
package ru.ralvodex.dallavik.domain.wallet

import androidx.paging.PagingData
import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.OperationStatus
import ru.ralvodex.dallavik.domain.entities.wallet.OperationType
import ru.ralvodex.dallavik.domain.entities.wallet.Operations
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackInfo
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackMonth
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackScenario
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackSource
import ru.ralvodex.dallavik.domain.wallet.entities.OperationUi

interface WalletHistoryModel {
    /**
     * This is the only request that returns its data directly, as a PagingData stream. pageSize
     * has no default, so callers must pass it, while every filter defaults to null.
     */
    fun getOperations(
        cursor: String? = null,
        type: OperationType? = null,
        partner: String? = null,
        datetimeStart: String? = null,
        datetimeFinish: String? = null,
        status: OperationStatus? = null,
        pageSize: Int
    ): Observable<PagingData<OperationUi>>
    /**
     * Publishes a PageableCursor state alongside the paging stream from getOperations.
     */
    val operationsState: Observable<LceStateGeneric<PageableCursor, Throwable>>

    /**
     * Its result arrives through operationState.
     */
    fun getOperation(id: Int, type: OperationType)
    val operationState: Observable<LceStateGeneric<Operation, Throwable>>

    /**
     * Its result arrives through operationsSinglePageState. totalElement is optional, like the
     * filters.
     */
    fun getOperationsSinglePage(
        cursor: String? = null,
        type: OperationType? = null,
        partner: String? = null,
        datetimeStart: String? = null,
        datetimeFinish: String? = null,
        status: OperationStatus? = null,
        totalElement: Int? = null
    )
    val operationsSinglePageState: Observable<LceStateGeneric<Operations, Throwable>>

    fun getCashbackInfo(
        prevMonth: CashbackMonth,
        scenario: CashbackScenario,
        collapsed: Boolean,
        source: CashbackSource
    )
    /**
     * This overload takes raw string parameters instead of the typed ones above. Both overloads
     * share cashbackInfoState.
     */
    fun getCashbackInfo(parameters: Map<String, String>)
    val cashbackInfoState: Observable<LceStateGeneric<CashbackInfo, Throwable>>
}
