/*
 * Defines the actions for wallet history, each wrapping one LceStateGeneric that carries an
 * operations page, a single operation or cashback info, with Throwable as the error type.
 */
package ru.ralvodex.dallavik.domain.wallet

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.Operations
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackInfo

/**
 * Being sealed, a when over these three subclasses can be exhaustive without an else branch.
 */
sealed class WalletHistoryAction {
    data class UpdateOperationsSinglePage(val state: LceStateGeneric<Operations, Throwable>) : WalletHistoryAction()
    data class UpdateOperation(val operationState: LceStateGeneric<Operation, Throwable>) : WalletHistoryAction()
    data class UpdateCashbackInfo(val cashbackInfoState: LceStateGeneric<CashbackInfo, Throwable>) : WalletHistoryAction()
}
