/*
 * Suspend function returning what the wallet's getOperation gives for one id and operation type.
 */
package app.wallet3

import com.galnedex.wallet.domain.OperationElement
import com.galnedex.wallet.rx.WalletRx

suspend fun fetchOperation(walletRx: WalletRx, id: Int, operationType: OperationElement.OperationType) = walletRx.wallet.getOperation(id, operationType)
