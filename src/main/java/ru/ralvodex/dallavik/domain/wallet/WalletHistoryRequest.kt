/*
 * Defines the sealed set of wallet history requests: fetch one operation by id and type, fetch one
 * page of operations with optional filters and a cursor, or fetch cashback info either from a raw
 * string parameter map or from a month, scenario, collapsed flag and source.
 */
package ru.ralvodex.dallavik.domain.wallet

import ru.ralvodex.dallavik.domain.entities.wallet.OperationStatus
import ru.ralvodex.dallavik.domain.entities.wallet.OperationType
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackMonth
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackScenario
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackSource

sealed class WalletHistoryRequest {
    data class GetOperation(
        val id: Int,
        val type: OperationType
    ) : WalletHistoryRequest()

    
    /**
     * Every filter here is nullable, so a page request can carry any subset of them, and the
     * cursor is passed on as the given string.
     */
    data class GetOperationsSinglePage(
        val cursor: String?,
        val type: OperationType?,
        val partner: String?,
        val datetimeStart: String?,
        val datetimeFinish: String?,
        val status: OperationStatus?,
        val totalElement: Int?
    ) : WalletHistoryRequest()

    data class GetCashbackInfoWithParameters(
        val parameters: Map<String, String>
    ) : WalletHistoryRequest()

    
    data class GetCashbackInfo(
        val prevMonth: CashbackMonth,
        val scenario: CashbackScenario,
        val collapsed: Boolean,
        val source: CashbackSource
    ) : WalletHistoryRequest()
}
