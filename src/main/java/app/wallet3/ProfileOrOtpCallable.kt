/*
 * Chooses between two wallet lookups by kind and returns the result untyped.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking

class ProfileOrOtpCallable(
    @JvmField val rx: WalletRx,
    @JvmField val kind: Int
) : Callable<Any?> {
    override fun call(): Any? {
        return when (kind) {
            // Only kind 0 starts a coroutine. Every other kind calls getRemainingOtpCodes directly
            // on the calling thread.
            0 -> runBlocking(block = FetchProfileDetailsCoroutine(rx))
            else -> rx.wallet.getRemainingOtpCodes()
        }
    }
}
