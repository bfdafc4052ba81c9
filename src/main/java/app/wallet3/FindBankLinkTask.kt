/*
 * Callable that runs AddBankCoroutine with its four stored values inside runBlocking. The calling
 * thread is blocked until the Optional result is ready.
 */
package app.wallet3

import com.galnedex.wallet.domain.BankLinkType
import com.galnedex.wallet.rx.WalletRx
import java.util.Optional
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking

class FindBankLinkTask(
    private val walletRx: WalletRx,
    private val count: Int,
    private val query: String?,
    private val bankLinkType: BankLinkType?
) : Callable<Optional<*>> {
    override fun call(): Optional<*> = runBlocking { AddBankCoroutine(walletRx, count, query, bankLinkType) }
}
