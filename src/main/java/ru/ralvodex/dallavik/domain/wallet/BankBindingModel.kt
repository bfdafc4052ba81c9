/*
 * Describes a bank-binding model as trigger methods returning Unit, paired with Observable streams
 * that report the outcomes. Each operation's result reaches subscribers as an LceStateGeneric with
 * a Throwable error, not as a return value. Callers therefore subscribe to the relevant stream
 * before calling the method that starts the work.
 */
package ru.ralvodex.dallavik.domain.wallet

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.BankAccountLinkageResult
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.FundingInfo

interface BankBindingModel {
    fun fetchFundingInfo()
    fun fetchPhone()
    val phoneNumber: Observable<String>
    val fundingInfo: Observable<LceStateGeneric<FundingInfo, Throwable>>
    val addBankState: Observable<LceStateGeneric<BankAccountLinkageResult, Throwable>>
    val banksState: Observable<LceStateGeneric<List<Bank>, Throwable>>
    val setDefaultBankState: Observable<LceStateGeneric<List<Bank>, Throwable>>
    val deleteBankState: Observable<LceStateGeneric<Int, Throwable>>
    /**
     * The Triple order matches the parameters of saveBindingInProgressBank: id, name, isShow.
     */
    val bindingInProgressBank: Observable<Triple<Int, String, Boolean>>
    fun deleteBank(bankId: Int)
    /**
     * fundingSum is a nullable String that defaults to null, so callers may omit it.
     */
    fun addBank(bankId: Int, bankLinkType: BankLinkType, fundingSum: String? = null)
    fun setDefaultBank(bankId: Int, bankLinkType: BankLinkType)
    /**
     * Unlike addBank and setDefaultBank, bankLinkType here may be null.
     */
    fun fetchBanks(bankLinkType: BankLinkType?)
    // сохраняем необходимую инфу по банку, с которым идет работа (id, название)
    fun saveBindingInProgressBank(id: Int = -1, name: String = "", isShow: Boolean = false)
    fun fetchBindingInProgressBank()
}
