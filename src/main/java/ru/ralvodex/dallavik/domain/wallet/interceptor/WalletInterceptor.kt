/*
 * Wraps a WalletModel so the core wallet API gets the shared authorization check on its state
 * streams. Every command forwards directly to the injected walletModel. LceStateGeneric streams
 * are returned through intercept(): items arrive on the UI scheduler, and an unauthorized or
 * deprecated-version item runs getNextAction. walletState is special because its
 * WalletAccountResult content is also inspected for a NOT_AUTHORIZED response. Plain streams and
 * haveOtpCode are passed through untouched.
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
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.domain.entities.wallet.Faq
import ru.ralvodex.dallavik.domain.entities.wallet.FormAccount
import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.domain.wallet.WalletModel

// interceptor decorator for WalletModel
class WalletInterceptor @Inject constructor(
    appSchedulers: AppSchedulers,
    deeplinksModel: DeeplinksModel,
    router: @JvmSuppressWildcards Router<Route, RouteContext>,
    @Named("wallet") walletModel: WalletModel
) : BaseInterceptor(appSchedulers, walletModel, deeplinksModel, router), WalletModel {

    override fun confirm(code: String) {
        walletModel.confirm(code)
    }

    override fun getBanner(source: String) {
        walletModel.getBanner(source)
    }

    override fun getQrCode(fullCardNumber: String) {
        walletModel.getQrCode(fullCardNumber)
    }

    override fun fetchReferrerId() {
        walletModel.fetchReferrerId()
    }

    override fun getUserPreviewFromCache(withUpdate: Boolean, source: String) {
        walletModel.getUserPreviewFromCache(withUpdate, source)
    }

    override fun login(phone: String, basePhone: String?, username: String?, debug: Boolean, loyaltyId: String?) {
        walletModel.login(phone, basePhone, username, debug, loyaltyId)
    }

    /**
     * Plain streams such as referrerId, clearErrorState, logoutState and phoneNumber are passed
     * through without intercept().
     */
    override val referrerId: Observable<String>
        get() = walletModel.referrerId

    override fun checkAuthorized() {
        walletModel.checkAuthorized()
    }

    override fun fetchPhone() {
        walletModel.fetchPhone()
    }

    override val authState: Observable<LceStateGeneric<Unit, Throwable>>
        get() = walletModel.authState.intercept()

    override val authorizedState: Observable<LceStateGeneric<Boolean, Throwable>>
        get() = walletModel.authorizedState.intercept()

    override val bannerState: Observable<LceStateGeneric<Banner, Throwable>>
        get() = walletModel.bannerState.intercept()

    override val clearErrorState: Observable<Unit>
        get() = walletModel.clearErrorState

    override val confirmState: Observable<LceStateGeneric<Pair<List<FormAccount>, List<Snack>>, Throwable>>
        get() = walletModel.confirmState.intercept()

    override fun getFaq(idExpandedItem: Int?) {
        walletModel.getFaq(idExpandedItem)
    }

    override val faqState: Observable<LceStateGeneric<List<Faq>, Throwable>>
        get() = walletModel.faqState.intercept()

    /**
     * Although typed as LceStateGeneric, this stream is returned without intercept(). Its errors
     * therefore never reach getNextAction, and its items are not moved to the UI scheduler.
     */
    override val haveOtpCode: Observable<LceStateGeneric<Boolean, Throwable>>
        get() = walletModel.haveOtpCode

    override val logoutState: Observable<Unit>
        get() = walletModel.logoutState

    override val phoneNumber: Observable<String>
        get() = walletModel.phoneNumber

    override val qrCodeState: Observable<LceStateGeneric<String, Throwable>>
        get() = walletModel.qrCodeState.intercept()

    override fun getWallet(cached: Boolean, checkReferrer: Boolean) {
        walletModel.getWallet(cached, checkReferrer)
    }

    /**
     * WalletAccountResult is the one content type intercept() inspects. A NOT_AUTHORIZED response
     * here restarts the session even when the state is not an error.
     */
    override val walletState: Observable<LceStateGeneric<WalletAccountResult, Throwable>>
        get() = walletModel.walletState.intercept()

    override fun haveOtpCode() {
        walletModel.haveOtpCode()
    }

    /**
     * Forwarding only. getNextAction calls logout, reset and checkAuthorized on the wrapped
     * walletModel directly, not through this decorator.
     */
    override fun logout() {
        walletModel.logout()
    }

    override fun reset() {
        walletModel.reset()
    }

    override fun resetErrors() {
        walletModel.resetErrors()
    }
}
