/*
 * Blocks the calling thread until FetchOperationsCoroutine, built from the stored account, type,
 * date, id and status filters, completes under runBlocking, then returns that result.
 */
package app.wallet3

import com.galnedex.wallet.domain.OperationElement
import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking

class OperationsCallable(
    @JvmField val rx: WalletRx,
    @JvmField val accountId: String?,
    @JvmField val operationType: OperationElement.OperationType?,
    @JvmField val dateFrom: String?,
    @JvmField val dateTo: String?,
    @JvmField val operationId: String?,
    @JvmField val status: OperationElement.Status?
) : Callable<Any?> {
    /**
     * Every filter may be null and goes through unchanged, in the same order the constructor
     * received it.
     */
    override fun call(): Any? =
        runBlocking(
            block = FetchOperationsCoroutine(
                rx,
                accountId,
                operationType,
                dateFrom,
                dateTo,
                operationId,
                status
            )
        )
}
