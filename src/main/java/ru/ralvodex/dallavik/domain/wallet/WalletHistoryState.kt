/*
 * Holds one nullable LCE state each for a single operation, one page of operations and cashback
 * info; all three default to null.
 */
package ru.ralvodex.dallavik.domain.wallet

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.Operations
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackInfo

data class WalletHistoryState(
    val operationState: LceStateGeneric<Operation, Throwable>? = null,
    val operationsSinglePage: LceStateGeneric<Operations, Throwable>? = null,
    val cashbackInfoState: LceStateGeneric<CashbackInfo, Throwable>? = null
)
