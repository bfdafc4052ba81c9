/*
 * Suspends to get the QR string for the given id from walletRx's wallet.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx

suspend fun generateQrAction(walletRx: WalletRx, id: String) = walletRx.wallet.generateQRString(id)
