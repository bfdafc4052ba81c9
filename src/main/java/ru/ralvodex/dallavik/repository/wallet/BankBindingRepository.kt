/*
 * Contract for linking bank accounts to the wallet, listing banks and choosing the default one,
 * reading funding info, and keeping the locally remembered binding bank.
 */
package ru.ralvodex.dallavik.repository.wallet

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.BankAccountLinkageResult
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.FundingInfo

interface BankBindingRepository {
    fun addNewBank(bankId: Int, bankLinkType: BankLinkType, fundingSum: String?): Single<Optional<BankAccountLinkageResult>>
    fun getBanks(bankLinkType: BankLinkType?): Single<List<Bank>>
    /**
     * The Triple holds the saved id, name and show flag, in that order, as written by
     * saveBindingBank.
     */
    fun getBindingBank(): Single<Triple<Int, String, Boolean>>
    fun getFundingInfo(): Single<FundingInfo>
    fun saveBindingBank(id: Int, name: String, isShow: Boolean)
    fun setDefaultBank(bankId: Int, bankLinkType: BankLinkType): Single<List<Bank>>
    fun deleteBank(bankId: Int): Completable
    fun getAccountPhone(): String
}
