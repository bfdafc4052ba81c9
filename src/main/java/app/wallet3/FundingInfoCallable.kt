/*
 * Wraps FetchFundingInfoCoroutine in a blocking Callable, passing the cache duration and unit
 * through unchanged.
 */
package app.wallet3

import com.galnedex.wallet.domain.FundingInfo
import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class `FundingInfoCallable`(private val walletRx: WalletRx, private val cacheDuration: Long, private val cacheUnit: TimeUnit) : Callable<FundingInfo> {
    override fun call(): FundingInfo {
        // The untyped result is cast, so a value that is not a FundingInfo throws
        // ClassCastException.
        return kotlinx.coroutines.runBlocking { FetchFundingInfoCoroutine(walletRx, cacheDuration, cacheUnit).invokeSuspend() } as FundingInfo
    }
}
