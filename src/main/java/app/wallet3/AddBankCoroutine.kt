/*
 * Links a new bank through the wallet and wraps the result in an Optional, which is empty when the
 * wallet returns null.
 */
package app.wallet3

import com.galnedex.wallet.domain.BankLinkType
import com.galnedex.wallet.rx.WalletRx
import java.util.Optional

internal suspend fun addBankCoroutine(
    wallet: WalletRx,
    bankId: Int,
    phone: String,
    bankLinkType: BankLinkType,
): Optional<*> {
    val result = wallet.wallet.addNewBank(bankId, phone, bankLinkType)
    return Optional.ofNullable(result)
}
