/*
 * Suspend function object that ignores its scope and returns rx.wallet.haveOtpCode() untyped.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import kotlinx.coroutines.CoroutineScope

class HaveOtpCodeFunction(@JvmField val rx: WalletRx) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = rx.wallet.haveOtpCode()
}
