/*
 * Callable that blocks its calling thread in runBlocking until GetBankLinkageStatusAction finishes
 * for the stored wallet and count.
 */
package app.wallet3

import com.galnedex.wallet.domain.BankLinkageResult
import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking

class LoadBankLinkageTask(
    private val walletRx: WalletRx,
    private val count: Int
) : Callable<BankLinkageResult> {
    override fun call() = runBlocking { GetBankLinkageStatusAction(walletRx, count) }
}
