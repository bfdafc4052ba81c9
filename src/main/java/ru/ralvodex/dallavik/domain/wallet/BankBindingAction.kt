/*
 * Defines every action in the bank-binding flow as a closed set of types. Most wrap an
 * LceStateGeneric result of a wallet operation with a Throwable error, and two carry plain values.
 * Because the class is sealed, a `when` over it can be exhaustive.
 */
package ru.ralvodex.dallavik.domain.wallet

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.BankAccountLinkageResult
import ru.ralvodex.dallavik.domain.entities.wallet.FundingInfo

sealed class BankBindingAction {

    data class SetDefaultBankState(val state: LceStateGeneric<List<Bank>, Throwable>) : BankBindingAction()

    data class DeleteAccountBank(val state: LceStateGeneric<Int, Throwable>) : BankBindingAction()

    /**
     * Has no payload, so it is a single shared object, not a data class.
     */
    object DoNothing : BankBindingAction()

    data class BanksUpdated(val state: LceStateGeneric<List<Bank>, Throwable>) : BankBindingAction()

    data class AddBankState(val state: LceStateGeneric<BankAccountLinkageResult, Throwable>) : BankBindingAction()

    data class UpdateFunding(val state: LceStateGeneric<FundingInfo, Throwable>) : BankBindingAction()

    /**
     * Same Triple layout as BankBindingModel.bindingInProgressBank.
     */
    data class UpdateBindingBank(val bank: Triple<Int, String, Boolean>) : BankBindingAction()

    data class PhoneNumberUpdated(val phone: String) : BankBindingAction()

}
