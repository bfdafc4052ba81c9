/*
 * Runs GetAccountAction with the bank flag, notification token and app version, blocking the
 * calling thread until it finishes, then casts the untyped result to WalletAccountResult.
 */
package app.wallet3

import com.galnedex.wallet.domain.WalletAccountResult
import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable

class `WalletAccountCallable`(private val walletRx: WalletRx, private val includeBanks: Boolean, private val notificationToken: String?, private val appVersion: String?) : Callable<WalletAccountResult> {
    override fun call(): WalletAccountResult {
        return kotlinx.coroutines.runBlocking { GetAccountAction(walletRx, includeBanks, notificationToken, appVersion).invokeSuspend() } as WalletAccountResult
    }
}
