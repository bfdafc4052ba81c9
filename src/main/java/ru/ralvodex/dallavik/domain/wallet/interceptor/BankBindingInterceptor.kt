/*
 * Wraps a BankBindingModel so the same bank-binding API can be handed out with an authorization
 * check layered on its state streams. Every command method forwards its arguments unchanged to the
 * wrapped bankBindingModel, which does the work and later publishes results on its observables.
 * Each LceStateGeneric stream is returned through the inherited intercept(). Its items are then
 * delivered on the UI scheduler, and an unauthorized or deprecated-version item starts the session
 * restart in getNextAction before subscribers see it. The plain phone and in-progress-bank streams
 * are returned untouched.
 */
package ru.ralvodex.dallavik.domain.wallet.interceptor

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.BankAccountLinkageResult
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.FundingInfo
import ru.ralvodex.dallavik.domain.wallet.BankBindingModel
import ru.ralvodex.dallavik.domain.wallet.WalletModel

// interceptor decorator for BankBindingModel
class BankBindingInterceptor @Inject constructor(
    appSchedulers: AppSchedulers,
    deeplinksModel: DeeplinksModel,
    router: @JvmSuppressWildcards Router<Route, RouteContext>,
    @Named("wallet") walletModel: WalletModel,
    @Named("bank_binding") val bankBindingModel: BankBindingModel

) : BaseInterceptor(appSchedulers, walletModel, deeplinksModel, router), BankBindingModel {
    /**
     * Only forwards; nothing is returned, and the outcome is reported later on addBankState.
     */
    override fun addBank(bankId: Int, bankLinkType: BankLinkType, fundingSum: String?) {
        bankBindingModel.addBank(bankId, bankLinkType, fundingSum)
    }

    override fun fetchFundingInfo() {
        bankBindingModel.fetchFundingInfo()
    }

    /**
     * A getter, so each read builds a new intercepted chain; getNextAction runs once per
     * subscriber for every matching item.
     */
    override val fundingInfo: Observable<LceStateGeneric<FundingInfo, Throwable>>
        get() = bankBindingModel.fundingInfo.intercept()

    override fun saveBindingInProgressBank(id: Int, name: String, isShow: Boolean) {
        bankBindingModel.saveBindingInProgressBank(id, name, isShow)
    }

    override fun setDefaultBank(bankId: Int, bankLinkType: BankLinkType) {
        bankBindingModel.setDefaultBank(bankId, bankLinkType)
    }

    override fun deleteBank(bankId: Int) {
        bankBindingModel.deleteBank(bankId)
    }

    override fun fetchBanks(bankLinkType: BankLinkType?) {
        bankBindingModel.fetchBanks(bankLinkType)
    }

    override fun fetchPhone() {
        bankBindingModel.fetchPhone()
    }

    override fun fetchBindingInProgressBank() {
        bankBindingModel.fetchBindingInProgressBank()
    }

    override val addBankState: Observable<LceStateGeneric<BankAccountLinkageResult, Throwable>>
        get() = bankBindingModel.addBankState.intercept()

    override val banksState: Observable<LceStateGeneric<List<Bank>, Throwable>>
        get() = bankBindingModel.banksState.intercept()

    override val deleteBankState: Observable<LceStateGeneric<Int, Throwable>>
        get() = bankBindingModel.deleteBankState.intercept()

    override val setDefaultBankState: Observable<LceStateGeneric<List<Bank>, Throwable>>
        get() = bankBindingModel.setDefaultBankState.intercept()

    /**
     * Not an LceStateGeneric stream, so it is returned without intercept() and is not moved to the
     * UI scheduler.
     */
    override val phoneNumber: Observable<String>
        get() = bankBindingModel.phoneNumber

    /**
     * Also returned without intercept(), so no authorization check applies to its items.
     */
    override val bindingInProgressBank: Observable<Triple<Int, String, Boolean>>
        get() = bankBindingModel.bindingInProgressBank
}
