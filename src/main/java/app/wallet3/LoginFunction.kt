/*
 * Suspend function object that ignores its CoroutineScope and passes its five stored values, in
 * constructor order, to rx.wallet.login. LoginCallable builds one and runs it under runBlocking.
 */
package app.wallet3

import com.galnedex.wallet.domain.DeviceInfo
import com.galnedex.wallet.rx.WalletRx
import kotlinx.coroutines.CoroutineScope

class LoginFunction(
    @JvmField val rx: WalletRx,
    @JvmField val firstArg: String,
    @JvmField val secondArg: String?,
    @JvmField val thirdArg: String?,
    @JvmField val deviceDetails: DeviceInfo,
    @JvmField val fourthArg: String?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        rx.wallet.login(firstArg, secondArg, thirdArg, deviceDetails, fourthArg)
}
