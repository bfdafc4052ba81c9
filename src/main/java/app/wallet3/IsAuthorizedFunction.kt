/*
 * Suspend function object that ignores its scope and returns rx.wallet.isAuthorized() untyped.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import kotlinx.coroutines.CoroutineScope

class IsAuthorizedFunction(@JvmField val rx: WalletRx) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = rx.wallet.isAuthorized()
}
