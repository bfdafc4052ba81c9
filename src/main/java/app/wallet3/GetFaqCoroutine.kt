/*
 * Forwards parentFaqId to the wallet's FAQ lookup when invokeSuspend runs in a coroutine.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx

class `GetFaqCoroutine`(private val walletRx: WalletRx, private val parentFaqId: Long) {
    suspend fun invokeSuspend(): Any? {
        return walletRx.wallet.getFaq(parentFaqId)
    }
}
