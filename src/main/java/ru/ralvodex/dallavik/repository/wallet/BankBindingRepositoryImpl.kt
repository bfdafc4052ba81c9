/*
 * Adapts the WalletRx SDK to domain types for bank linking, listing, default selection, deletion
 * and funding info, and keeps the chosen binding bank and the account phone in local persistence.
 * The network-backed calls map SDK models through the wallet datamappers and subscribe on the io
 * scheduler. saveBindingBank stores the binding bank as three separate fields, and getBindingBank
 * reads them back; both work synchronously on the persistence. setDefaultBank reuses getBanks, so
 * its result is the same mapped list that getBanks produces.
 */
package ru.ralvodex.dallavik.repository.wallet

import com.galnedex.wallet.rx.WalletRx
import db.AppDatabase
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.storage.persistence.WalletBankAccountPersistence
import ru.ralvodex.dallavik.data.storage.persistence.WalletPhonePersistence
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.BankAccountLinkageResult
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.FundingInfo
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.wallet.toSdk

class BankBindingRepositoryImpl @Inject constructor(
        private val wallet: WalletRx,
        private val appSchedulers: AppSchedulers,
        private val walletPhonePersistence: WalletPhonePersistence,
        private val walletBankAccountPersistence: WalletBankAccountPersistence,
        internal val appDatabase: AppDatabase
) : BankBindingRepository {

    override fun addNewBank(bankId: Int, bankLinkType: BankLinkType, fundingSum: String?): Single<Optional<BankAccountLinkageResult>> {
        // An empty Optional stays empty; a present result is mapped to the domain model.
        return wallet.addNewBank(bankId, fundingSum, bankLinkType.toSdk())
                .map { result -> result.map { it.toDomainModel() } }
                .subscribeOn(appSchedulers.io)
    }

    override fun getBanks(bankLinkType: BankLinkType?): Single<List<Bank>> {
        return wallet.getBanks(bankLinkType?.toSdk()).observeOn(appSchedulers.computation)
                .map {
                    it.map {
                        it.toDomainModel()
                    }
                }
                .subscribeOn(appSchedulers.io)
    }

    /**
     * Reads the three stored values at call time and wraps them in Single.just, so later
     * subscriptions to the same Single never read persistence again.
     */
    override fun getBindingBank(): Single<Triple<Int, String, Boolean>> {
        val bindingBankName = walletBankAccountPersistence.bindingBankName
        val bindingBankId = walletBankAccountPersistence.bindingBankId
        val bindingBankIsShow = walletBankAccountPersistence.bindingBankIsShow
        return Single.just(Triple(bindingBankId, bindingBankName, bindingBankIsShow))
    }

    override fun getFundingInfo(): Single<FundingInfo> {
        // The duration is given as 3600 seconds, which is one hour.
        return wallet.getFundingInfo(3600, TimeUnit.SECONDS)
                .map { it.toDomain() }
                .subscribeOn(appSchedulers.io)
    }

    /**
     * These are three separate writes; getBindingBank reads them back in the order id, name, show
     * flag.
     */
    override fun saveBindingBank(id: Int, name: String, isShow: Boolean) {
        walletBankAccountPersistence.bindingBankId = id
        walletBankAccountPersistence.bindingBankName = name
        walletBankAccountPersistence.bindingBankIsShow = isShow
    }

    override fun setDefaultBank(bankId: Int, bankLinkType: BankLinkType): Single<List<Bank>> {
        // The returned list is dropped; once the call emits, the whole bank list is fetched again
        // with no link type, and an error skips that fetch.
        return wallet.setDefaultBank(bankId, bankLinkType.toSdk())
                .flatMap { getBanks(null) }
                .subscribeOn(appSchedulers.io)
    }

    override fun deleteBank(bankId: Int) : Completable {
        return wallet.deleteBank(bankId).subscribeOn(appSchedulers.io)
    }

    /**
     * Returns the stored phone number synchronously, without Rx or a scheduler.
     */
    override fun getAccountPhone() = walletPhonePersistence.phoneNumber
}
