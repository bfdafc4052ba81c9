/*
 * Callable that blocks the calling thread until LoadBankLinksCoroutine completes. It uses the
 * stored wallet, count and nullable link type, then returns the list.
 */
package app.wallet3

import com.galnedex.wallet.domain.BankLinkType
import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking

class LoadBankLinksTask(
    private val walletRx: WalletRx,
    private val count: Int,
    private val bankLinkType: BankLinkType?
) : Callable<List<*>> {
    override fun call(): List<*> = runBlocking { LoadBankLinksCoroutine(walletRx, count, bankLinkType) }
}
