/*
 * Suspend function that forwards its six query arguments unchanged, in the same order, to the
 * wallet's getOperations and returns that result.
 */
package app.wallet3

import com.galnedex.wallet.domain.OperationElement
import com.galnedex.wallet.rx.WalletRx

suspend fun fetchOperations(
    walletRx: WalletRx,
    id: String,
    type: OperationElement.OperationType,
    operationType: String,
    page: String,
    pageSize: String?,
    orderBy: OperationElement.Status
) = walletRx.wallet.getOperations(id, type, operationType, page, pageSize, orderBy)
