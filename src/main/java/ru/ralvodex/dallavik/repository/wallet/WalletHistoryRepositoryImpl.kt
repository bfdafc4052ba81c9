package ru.ralvodex.dallavik.repository.wallet

import com.galnedex.wallet.rx.WalletRx
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.OperationType
import ru.ralvodex.dallavik.domain.entities.wallet.Operations
import ru.ralvodex.dallavik.domain.entities.wallet.OperationsFilter
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackInfo
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackMonth
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackScenario
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackSource
import ru.ralvodex.dallavik.repository.datamappers.kdPay.toDomain
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain
import ru.ralvodex.dallavik.repository.datamappers.wallet.toSdk

class WalletHistoryRepositoryImpl @Inject constructor(
        private val wallet: WalletRx,
        private val appSchedulers: AppSchedulers
) : WalletHistoryRepository {

    /**
     * The parameter map goes to the SDK unchanged, so keys and values are whatever the caller
     * supplies.
     */
    override fun getCashbackInfo(parameters: Map<String, String>): Single<CashbackInfo> {
        return wallet.getCashbackInfo(parameters)
                .map { it.toDomain() }
                .subscribeOn(appSchedulers.io)
    }

    /**
     * This overload sends the month's value and the scenario's and source's item names, not the
     * domain objects themselves.
     */
    override fun getCashbackInfo(prevMonth: CashbackMonth, scenario: CashbackScenario, collapsed: Boolean, source: CashbackSource): Single<CashbackInfo> {
        return wallet.getCashbackInfo(prevMonth.value, scenario.itemName, collapsed, source.itemName)
                .map { it.toDomain() }
                .subscribeOn(appSchedulers.io)
    }

    /**
     * A null filter sends null for every filter field. A filter with a null type or status sends
     * null for that field only. The cursor is passed through as given, so the caller holds the
     * paging position.
     */
    override fun getOperations(cursor: String?, filter: OperationsFilter?): Single<Operations> {
        return wallet.getOperations(
                cursor,
                filter?.type?.toSdk(),
                filter?.partner,
                filter?.datetimeStart,
                filter?.datetimeFinish,
                filter?.status?.toSdk()
        )
                .map { it.toDomain() }
                .subscribeOn(appSchedulers.io)
    }

    /**
     * The id and the converted type are sent together to pick the operation.
     */
    override fun getOperation(id: Int, type: OperationType): Single<Operation> {
        return wallet.getOperation(id, type.toSdk())
                .map { it.toDomain() }
                .subscribeOn(appSchedulers.io)
    }
}
