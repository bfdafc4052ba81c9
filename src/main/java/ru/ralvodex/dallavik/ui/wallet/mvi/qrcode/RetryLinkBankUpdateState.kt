/*
 * Action carrying a bank-linkage result's load state, whose error side is a Throwable.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.BankAccountLinkageResult

data class RetryLinkBankUpdateState(
    val state: LceStateGeneric<BankAccountLinkageResult, Throwable>
) : ScreenAction()
