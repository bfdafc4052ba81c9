/*
 * Blocking Callable that runs LoginFunction under runBlocking, passing phone, email, password,
 * device info and push token in that order. call() returns only after the login finishes on the
 * calling thread.
 */
package app.wallet3

import com.galnedex.wallet.domain.DeviceInfo
import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking

class LoginCallable(
    @JvmField val rx: WalletRx,
    @JvmField val userPhone: String,
    @JvmField val email: String?,
    @JvmField val password: String?,
    @JvmField val deviceInfo: DeviceInfo,
    @JvmField val pushToken: String?
) : Callable<Any?> {
    override fun call(): Any? =
        runBlocking(block = LoginFunction(rx, userPhone, email, password, deviceInfo, pushToken))
}
