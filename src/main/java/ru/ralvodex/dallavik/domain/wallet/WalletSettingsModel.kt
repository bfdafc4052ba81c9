/*
 * Declares wallet settings as commands plus streams. Every command method returns Unit, so
 * anything it loads or stores can reach callers only through the Observable properties. Profile
 * and profile details arrive wrapped in LceStateGeneric, the flags as Boolean streams and the
 * phone as a String stream.
 */
package ru.ralvodex.dallavik.domain.wallet

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfile
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfileDetails
import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.domain.entities.wallet.UserInfo
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo

interface WalletSettingsModel {
    // userInfo, versionInfo and needUpdateIsShown stand beside commands named getUserInfo(),
    // getVersionInfo() and getNeedUpdateIsShown(), so their getters carry other JVM names.

    fun fetchProfile()

    /**
     * The Throwable type argument lets a failure travel as a value inside this stream rather than
     * only as an Observable error.
     */
    val kdPayProfile: Observable<LceStateGeneric<KdPayProfile, Throwable>>

    fun fetchProfileDetails()

    val kdPayProfileDetails: Observable<LceStateGeneric<KdPayProfileDetails, Throwable>>

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getUserInfo_2")
    val userInfo: Observable<UserInfo>

    fun getUserInfo()

    fun fetchPhone()

    /**
     * Returns nothing, and no property here is typed for an experiments result.
     */
    fun getUserExperiments(
        phone: String,
        loyaltyId: String
    )

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getVersionInfo_2")
    val versionInfo: Observable<VersionInfo>

    fun getVersionInfo()

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getNeedUpdateIsShown_2")
    val needUpdateIsShown: Observable<Boolean>

    val walletInfoIsShown: Observable<Boolean>

    val termsIsAgreed: Observable<Boolean>

    val qr4x4EnabledState: Observable<Boolean>

    val storiesState: Observable<Boolean>

    val fundingState: Observable<Boolean>

    val bonusesTransferEnabledState: Observable<Boolean>

    val phoneNumber: Observable<String>

    fun getNeedUpdateIsShown()

    fun getWalletInfoShown()

    /**
     * Like the two setters below it, this defaults to true, so a call with no argument sets the
     * flag and false must be passed explicitly.
     */
    fun setTermsIsAgreed(isAgree: Boolean = true)

    fun setNeedUpdateIsShown(isShown: Boolean = true)

    fun setWalletInfoShownInSession(isShown: Boolean = true)

    fun notifyAboutSnacksIfNecessary()

    /**
     * Several snacks can be reported in one call.
     */
    fun notifySnackShown(snacks: List<Snack>)

}
