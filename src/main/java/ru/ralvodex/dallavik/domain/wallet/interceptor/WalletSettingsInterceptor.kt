/*
 * Implements WalletSettingsModel by forwarding every call and property read to the injected
 * walletSettings instance, and inherits shared wiring from BaseInterceptor. Trigger methods such
 * as getUserInfo or fetchProfile pass straight through. The Observable properties return the
 * delegate's streams unchanged, except kdPayProfile and kdPayProfileDetails, which are wrapped by
 * intercept() before callers subscribe. The class holds no state of its own, so the valid call
 * order is whatever the delegate requires.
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
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfile
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfileDetails
import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.domain.entities.wallet.UserInfo
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel

class WalletSettingsInterceptor @Inject constructor(
        appSchedulers: AppSchedulers,
        deeplinksModel: DeeplinksModel,
        router: Router<Route, RouteContext>,
        @Named("wallet") walletModel: WalletModel,
        @Named("wallet_settings") val walletSettings: WalletSettingsModel
) : BaseInterceptor(appSchedulers, walletModel, deeplinksModel, router), WalletSettingsModel {
    /**
     * The getter is renamed on the JVM because its default name, getNeedUpdateIsShown, would clash
     * with the no-argument function of the same name below. The suppression allows JvmName on an
     * overriding member, and removing either annotation breaks compilation.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getNeedUpdateIsShown_2")
    override val needUpdateIsShown: Observable<Boolean>
        get() = walletSettings.needUpdateIsShown

    override fun getUserExperiments(phone: String, loyaltyId: String) {
        walletSettings.getUserExperiments(phone, loyaltyId)
    }

    /**
     * Renamed for the same clash, here with getUserInfo().
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getUserInfo_2")
    override val userInfo: Observable<UserInfo>
        get() = walletSettings.userInfo

    /**
     * Renamed for the same clash, here with getVersionInfo().
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getVersionInfo_2")
    override val versionInfo: Observable<VersionInfo>
        get() = walletSettings.versionInfo

    override fun notifySnackShown(snacks: List<Snack>) {
        walletSettings.notifySnackShown(snacks)
    }

    override fun getNeedUpdateIsShown() {
        walletSettings.getNeedUpdateIsShown()
    }

    override fun getUserInfo() {
        walletSettings.getUserInfo()
    }

    override fun getVersionInfo() {
        walletSettings.getVersionInfo()
    }

    override fun fetchPhone() {
        walletSettings.fetchPhone()
    }

    override fun fetchProfile() {
        walletSettings.fetchProfile()
    }

    override fun fetchProfileDetails() {
        walletSettings.fetchProfileDetails()
    }

    override val bonusesTransferEnabledState: Observable<Boolean>
        get() = walletSettings.bonusesTransferEnabledState

    override val fundingState: Observable<Boolean>
        get() = walletSettings.fundingState

    /**
     * Unlike the plain pass-through streams, this one goes through intercept() from
     * BaseInterceptor. Being a getter, it builds a fresh wrapped Observable on every read.
     */
    override val kdPayProfile: Observable<LceStateGeneric<KdPayProfile, Throwable>>
        get() = walletSettings.kdPayProfile.intercept()

    /**
     * Wrapped the same way as kdPayProfile.
     */
    override val kdPayProfileDetails: Observable<LceStateGeneric<KdPayProfileDetails, Throwable>>
        get() = walletSettings.kdPayProfileDetails.intercept()

    override val phoneNumber: Observable<String>
        get() = walletSettings.phoneNumber

    override val qr4x4EnabledState: Observable<Boolean>
        get() = walletSettings.qr4x4EnabledState

    override val storiesState: Observable<Boolean>
        get() = walletSettings.storiesState

    override val termsIsAgreed: Observable<Boolean>
        get() = walletSettings.termsIsAgreed

    override val walletInfoIsShown: Observable<Boolean>
        get() = walletSettings.walletInfoIsShown

    override fun getWalletInfoShown() {
        walletSettings.getWalletInfoShown()
    }

    override fun notifyAboutSnacksIfNecessary() {
        walletSettings.notifyAboutSnacksIfNecessary()
    }

    override fun setNeedUpdateIsShown(isShown: Boolean) {
        walletSettings.setNeedUpdateIsShown(isShown)
    }

    override fun setTermsIsAgreed(isAgree: Boolean) {
        walletSettings.setTermsIsAgreed(isAgree)
    }

    override fun setWalletInfoShownInSession(isShown: Boolean) {
        walletSettings.setWalletInfoShownInSession(isShown)
    }
}
