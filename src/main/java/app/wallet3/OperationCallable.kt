/*
 * Runs FetchOperationCoroutine for one operation id and type, blocking the calling thread until it
 * ends, and casts its result to OperationElement, throwing ClassCastException on a mismatch.
 */
package app.wallet3

import com.galnedex.wallet.domain.OperationElement
import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable

class `OperationCallable`(private val walletRx: WalletRx, private val operationId: Int, private val type: OperationElement.OperationType) : Callable<OperationElement> {
    override fun call(): OperationElement {
        return kotlinx.coroutines.runBlocking { FetchOperationCoroutine(walletRx, operationId, type).invokeSuspend() } as OperationElement
    }
}
