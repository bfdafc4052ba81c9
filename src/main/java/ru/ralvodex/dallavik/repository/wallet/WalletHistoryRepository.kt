/*
 * Contract for wallet history: cashback info, fetched either from a raw string parameter map or
 * from typed month, scenario, collapsed and source values, plus a list of operations and a single
 * operation looked up by id and type.
 */
package ru.ralvodex.dallavik.repository.wallet

import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.OperationType
import ru.ralvodex.dallavik.domain.entities.wallet.Operations
import ru.ralvodex.dallavik.domain.entities.wallet.OperationsFilter
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackInfo
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackMonth
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackScenario
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackSource

interface WalletHistoryRepository {
    fun getCashbackInfo(parameters: Map<String, String>): Single<CashbackInfo>
    fun getCashbackInfo(prevMonth: CashbackMonth, scenario: CashbackScenario, collapsed: Boolean, source: CashbackSource): Single<CashbackInfo>
    /**
     * Both cursor and filter are nullable.
     */
    fun getOperations(cursor: String?, filter: OperationsFilter?): Single<Operations>
    fun getOperation(id: Int, type: OperationType): Single<Operation>
}
