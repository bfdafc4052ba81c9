/*
 * Suspend function returning the getProfile result of the wallet held by a WalletRx.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx

suspend fun fetchProfile(walletRx: WalletRx) = walletRx.wallet.getProfile()
