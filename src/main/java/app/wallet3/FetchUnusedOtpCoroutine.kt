/*
 * Suspend function returning the unused OTP code lookup of the wallet held by a WalletRx.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx

suspend fun fetchUnusedOtp(walletRx: WalletRx) = walletRx.wallet.getUnusedOtpCode()
