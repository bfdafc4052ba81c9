/*
 * Wraps a WalletHistoryModel so cashback and operation-history results pass the shared
 * authorization check. Request methods forward their arguments unchanged to walletHistoryModel,
 * which publishes outcomes on its state observables. Every LceStateGeneric stream is returned
 * through intercept(), so items come on the UI scheduler and an unauthorized or deprecated-version
 * item runs getNextAction. Paged operation lists are the exception. getOperations returns the
 * wrapped model's PagingData stream directly, with no interception. The single-page variant, by
 * contrast, reports through an intercepted state stream.
 */
package ru.ralvodex.dallavik.domain.wallet.interceptor

import androidx.paging.PagingData
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.OperationStatus
import ru.ralvodex.dallavik.domain.entities.wallet.OperationType
import ru.ralvodex.dallavik.domain.entities.wallet.Operations
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackInfo
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackMonth
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackScenario
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackSource
import ru.ralvodex.dallavik.domain.wallet.WalletHistoryModel
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.entities.OperationUi

// interceptor decorator for WalletHistoryModel
class WalletHistoryInterceptor @Inject constructor(
    appSchedulers: AppSchedulers,
    deeplinksModel: DeeplinksModel,
    router: @JvmSuppressWildcards Router<Route, RouteContext>,
    @Named("wallet") walletModel: WalletModel,
    @Named("wallet_history") val walletHistoryModel: WalletHistoryModel
) : BaseInterceptor(appSchedulers, walletModel, deeplinksModel, router), WalletHistoryModel {

    override val cashbackInfoState: Observable<LceStateGeneric<CashbackInfo, Throwable>>
        get() = walletHistoryModel.cashbackInfoState.intercept()

    override val operationState: Observable<LceStateGeneric<Operation, Throwable>>
        get() = walletHistoryModel.operationState.intercept()

    /**
     * This overload takes raw query parameters. The overload below takes a typed month, scenario,
     * collapsed flag and source. Both forward unchanged and share cashbackInfoState for results.
     */
    override fun getCashbackInfo(parameters: Map<String, String>) {
        walletHistoryModel.getCashbackInfo(parameters)
    }

    override fun getOperation(id: Int, type: OperationType) {
        walletHistoryModel.getOperation(id, type)
    }

    override fun getCashbackInfo(
        prevMonth: CashbackMonth,
        scenario: CashbackScenario,
        collapsed: Boolean,
        source: CashbackSource
    ) {
        walletHistoryModel.getCashbackInfo(prevMonth, scenario, collapsed, source)
    }


    /**
     * Returns the wrapped paging stream as is. PagingData items are not LceStateGeneric, so
     * intercept() cannot be applied, and authorization failures on this path are not watched here.
     * pageSize and all filters pass through untouched, nulls included.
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
        return walletHistoryModel.getOperations(
            cursor,
            type,
            partner,
            datetimeStart,
            datetimeFinish,
            status,
            pageSize
        )
    }

    /**
     * Unlike getOperations, nothing is returned here. Results are published on
     * operationsSinglePageState, which is intercepted, and totalElement may be null.
     */
    override fun getOperationsSinglePage(
        cursor: String?,
        type: OperationType?,
        partner: String?,
        datetimeStart: String?,
        datetimeFinish: String?,
        status: OperationStatus?,
        totalElement: Int?
    ) {
        walletHistoryModel.getOperationsSinglePage(
            cursor,
            type,
            partner,
            datetimeStart,
            datetimeFinish,
            status,
            totalElement
        )
    }

    override val operationsSinglePageState: Observable<LceStateGeneric<Operations, Throwable>>
        get() = walletHistoryModel.operationsSinglePageState.intercept()


    /**
     * Intercepted like the other state streams, so a matching error here also restarts the session
     * through getNextAction.
     */
    override val operationsState: Observable<LceStateGeneric<PageableCursor, Throwable>>
        get() = walletHistoryModel.operationsState.intercept()



}
