/*
 * Adapts the wallet's suspending code confirmation to a Callable, so Rx-style callers can run it
 * on their own thread.
 */
package app.wallet3

import com.galnedex.wallet.domain.WalletAccountResult
import com.galnedex.wallet.rx.WalletRx
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Callable

internal fun AccountResultCallable(
    receiver: WalletRx,
    code: String,
    fcmToken: String,
    payload: String?,
): Callable<WalletAccountResult> {
    return Callable {
        runBlocking {
            receiver.wallet.confirmCode(code, fcmToken, payload)
        }
    }
}
