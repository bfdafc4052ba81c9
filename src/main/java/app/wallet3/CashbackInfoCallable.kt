/*
 * Turns a cashback lookup into a Callable: each call blocks its thread in runBlocking until
 * GetCashbackInfoByParamsCoroutine returns, and any exception it throws passes out through call.
 */
package app.wallet3

import com.galnedex.wallet.domain.CashbackInfo
import com.galnedex.wallet.rx.WalletRx
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Callable

internal fun CashbackInfoCallable(
    receiver: WalletRx,
    bankId: Int,
    scenario: String,
    confirmBinding: Boolean,
    source: String,
): Callable<CashbackInfo> {
    return Callable {
        runBlocking {
            GetCashbackInfoByParamsCoroutine(
                receiver,
                bankId,
                scenario,
                confirmBinding,
                source,
            )
        }
    }
}
