/*
 * Rx Action whose run() blocks in runBlocking until RequestOtpCodesAction, built with the stored
 * count, finishes.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import io.reactivex.functions.Action
import kotlinx.coroutines.runBlocking

class RunBlockingAction(@JvmField val rx: WalletRx, @JvmField val count: Int) : Action {
    override fun run() {
        runBlocking(block = RequestOtpCodesAction(rx, count))
    }
}
