/*
 * Suspends while the wallet pings, and discards any value the ping returns.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx

internal suspend fun pingCoroutine(wallet: WalletRx): Unit {
    wallet.wallet.ping()
}
