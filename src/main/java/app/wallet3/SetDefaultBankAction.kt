/*
 * Forwards the bank id and link type to wallet.setDefaultBank and returns its result.
 */
package app.wallet3

import com.galnedex.wallet.domain.BankLinkType
import com.galnedex.wallet.rx.WalletRx

suspend fun setDefaultBankAction(walletRx: WalletRx, id: Int, type: BankLinkType) =
    walletRx.wallet.setDefaultBank(id, type)
