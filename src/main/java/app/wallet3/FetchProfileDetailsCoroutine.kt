/*
 * Suspend function returning the getProfileDetails result of the wallet held by a WalletRx.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx

suspend fun fetchProfileDetails(walletRx: WalletRx) = walletRx.wallet.getProfileDetails()
