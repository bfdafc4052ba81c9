/*
 * Asks the wallet to check its library version against the given code.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx

internal suspend fun libraryVersionCoroutine(
    wallet: WalletRx,
    code: Long,
) = wallet.wallet.checkLibraryVersion(code)
