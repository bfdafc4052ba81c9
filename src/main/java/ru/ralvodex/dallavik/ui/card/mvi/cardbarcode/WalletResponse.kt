/*
 * ScreenAction combining the wallet account load state (WalletAccountResult or Throwable), the
 * full card number and a wallet-enabled flag.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

data class WalletResponse(
    val lceStateUi: LceStateGeneric<WalletAccountResult, Throwable>,
    val fullCardNumber: String,
    val walletIsEnabled: Boolean
) : ScreenAction()
