/*
 * Asks the wallet for suggestions for one field of a numbered table, from a suspend call.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx

class `GetFormSuggestionsCoroutine`(private val walletRx: WalletRx, private val table: Int, private val field: String) {
    suspend fun invokeSuspend(): Any? {
        return walletRx.wallet.getFormSuggestions(table, field)
    }
}
