/*
 * Action carrying the bank list's load state, with a String error type.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.Bank

data class SelectBankState(
    val lceStateUi: LceStateGeneric<List<Bank>, String>
) : ScreenAction()
