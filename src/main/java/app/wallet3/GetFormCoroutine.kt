/*
 * Passes the nullable table, version and maxVersion unchanged to the wallet's form lookup from a
 * suspend call.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx

class `GetFormCoroutine`(private val walletRx: WalletRx, private val table: String?, private val version: Int?, private val maxVersion: Int?) {
    suspend fun invokeSuspend(): Any? {
        return walletRx.wallet.getForm(table, version, maxVersion)
    }
}
