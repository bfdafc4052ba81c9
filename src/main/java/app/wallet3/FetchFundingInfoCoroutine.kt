/*
 * Suspend function that forwards count and time unit to the wallet's getFundingInfo.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.TimeUnit

suspend fun fetchFundingInfo(walletRx: WalletRx, count: Long, timeout: TimeUnit) = walletRx.wallet.getFundingInfo(count, timeout)
