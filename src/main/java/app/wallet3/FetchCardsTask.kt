/*
 * Lets a blocking caller run FetchUserExperimentCoroutine as a Callable: call() blocks its thread
 * with runBlocking, passes the six constructor values by name and returns the coroutine's list.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking

class FetchCardsTask(
    private val walletRx: WalletRx,
    private val phone: String,
    private val applicationVersion: String,
    private val token: String?,
    private val loyaltyId: String,
    private val requestTime: Long
) :
    Callable<List<Any>> {
    override fun call() = runBlocking {
        FetchUserExperimentCoroutine(
            walletRx = walletRx,
            phone = phone,
            applicationVersion = applicationVersion,
            token = token,
            loyaltyId = loyaltyId,
            requestTime = requestTime
        )
    }
}
