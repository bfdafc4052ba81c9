/*
 * Runs GetUserPreviewFunction with the five stored arguments as a Callable, blocking the calling
 * thread until it returns its WalletAccountResult.
 */
package app.wallet3

import com.galnedex.wallet.domain.WalletAccountResult
import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking

class FetchAccountTask(
    val walletRx: WalletRx,
    private val refresh: Boolean,
    private val phone: String?,
    private val forceId: String?,
    private val requestTime: String?,
) :
    Callable<WalletAccountResult> {
    override fun call() =
        runBlocking { GetUserPreviewFunction(walletRx, refresh, phone, forceId, requestTime) }
}
