/*
 * Suspends to fetch the linkage status of the bank with this id.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx

suspend fun getBankLinkageStatusAction(walletRx: WalletRx, id: Int) =
    walletRx.wallet.getBankLinkageStatus(id)
