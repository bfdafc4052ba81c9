/*
 * Lets a Callable caller fetch cashback info for the given parameters by blocking its thread until
 * the wallet's suspend call returns.
 */
package app.wallet3

import com.galnedex.wallet.domain.CashbackInfo
import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable

class `CashbackInfoCallable2`(private val walletRx: WalletRx, private val parameters: Map<String, String?>) : Callable<CashbackInfo> {
    override fun call(): CashbackInfo {
        return kotlinx.coroutines.runBlocking { walletRx.wallet.getCashbackInfo(parameters) }
    }
}
