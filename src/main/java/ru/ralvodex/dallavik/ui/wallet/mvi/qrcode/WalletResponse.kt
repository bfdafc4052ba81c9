/*
 * Action pairing the wallet account's load state, with Throwable errors, and the full card number
 * string.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

data class WalletResponse(
    val lceStateUi: LceStateGeneric<WalletAccountResult, Throwable>,
    val fullCardNumber: String
) : ScreenAction()
