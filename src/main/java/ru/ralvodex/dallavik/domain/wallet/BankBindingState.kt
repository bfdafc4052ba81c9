/*
 * Holds the bank-binding state as one immutable snapshot. Each operation has its own nullable
 * LceStateGeneric slot, which stays null until set, so copy() can update one slot and leave the
 * others unchanged.
 */
package ru.ralvodex.dallavik.domain.wallet

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.BankAccountLinkageResult
import ru.ralvodex.dallavik.domain.entities.wallet.FundingInfo

data class BankBindingState(
    val addBankState: LceStateGeneric<BankAccountLinkageResult, Throwable>? = null,
    val setDefaultBankState: LceStateGeneric<List<Bank>, Throwable>? = null,
    val deleteAccountBankState: LceStateGeneric<Int, Throwable>? = null,
    val banksState: LceStateGeneric<List<Bank>, Throwable>? = null,
    val bindingBankState: Triple<Int, String, Boolean>? = null,
    val phone: String? = null,
    val funding: LceStateGeneric<FundingInfo, Throwable>? = null
) {
}
