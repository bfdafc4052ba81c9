/*
 * Deletes the bank with the given id through the wallet held by walletRx, returning nothing.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx

suspend fun deleteBankAction(walletRx: WalletRx, id: Int) {
    walletRx.wallet.deleteBank(id)
}
