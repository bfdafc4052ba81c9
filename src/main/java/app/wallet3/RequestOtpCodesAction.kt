/*
 * Calls the wallet's requestOtpCodesIfRequired for this id, discarding any result.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx

suspend fun requestOtpCodesAction(walletRx: WalletRx, id: Int) {
    walletRx.wallet.requestOtpCodesIfRequired(id)
}
