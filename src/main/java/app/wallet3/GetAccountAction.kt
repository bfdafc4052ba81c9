/*
 * Passes the refresh flag, enCode and forceId unchanged to wallet.getAccount and returns its
 * result.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx

suspend fun getAccountAction(
    walletRx: WalletRx,
    shouldRefresh: Boolean,
    enCode: String,
    forceId: String?
) = walletRx.wallet.getAccount(
    shouldRefresh,
    enCode,
    forceId
)
