/*
 * Exposes the wallet library as a Kotlin API built on suspend functions by handing every call to
 * one of five interactors held by Core. Construction runs Core.init with the Android context and a
 * Config, and the private constructor means a caller can only get an instance through the nested
 * Builder. Every interactor property reads Core.instance each time it is accessed rather than
 * storing a reference. Most methods forward their arguments unchanged, with two exceptions: the
 * map-based cashback overload, which drops null values, and getAccount, which forwards only two of
 * its arguments.
 */
package com.galnedex.wallet

import android.content.Context
import com.galnedex.wallet.di.Core
import com.galnedex.wallet.domain.Bank
import com.galnedex.wallet.domain.BankLinkType
import com.galnedex.wallet.domain.BankLinkageResult
import com.galnedex.wallet.domain.Config
import com.galnedex.wallet.domain.DeviceInfo
import com.galnedex.wallet.domain.OperationElement
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.TimeUnit

/**
Implementation of [Wallet] with a Kotlin based API. Instances are created through [Builder] and
[WalletBuilder.create]; asynchronous results are returned from suspend functions.

For the configuration passed to the core see [Config]
 */
@FlowPreview
class WalletKtx
/**
 * Being private, this constructor is reachable only from Builder.create, so every instance passes
 * through the init block below.
 */
private constructor(context: Context, config: Config) : Wallet {
    init {
        // The Context and Config are handed to Core here on each construction, before any
        // interactor call can be made on this instance.
        Core.init(context, config)
    }

    override suspend fun isAuthorized() = userInteractor.isAuthorized()

    override suspend fun ping() {
        interactor.ping()
    }

    override suspend fun getProfile() = userInteractor.getProfile()

    override suspend fun getProfileDetails() = userInteractor.getProfileDetails()

    // User preview is served by the account interactor, not the user interactor, and the cached
    // flag is passed through unchanged.
    override suspend fun getUserPreview(
        cached: Boolean,
        manzanaUserId: String?,
        loyaltyId: String?,
        source: String?
    ) = accountInteractor.getUserPreview(cached, manzanaUserId, loyaltyId, source)

    // The cache interval and its TimeUnit travel together, so callers pick the unit, such as 5
    // with TimeUnit.MINUTES.
    override suspend fun getUserExperiment(
        phone: String,
        applicationVersion: String,
        deviceId: String?,
        loyaltyId: String,
        cacheInterval: Long,
        cacheUnit: TimeUnit
    ) = userInteractor.getUserExperiments(phone, applicationVersion, deviceId, loyaltyId, cacheInterval, cacheUnit)

    override suspend fun getFaq(cacheInterval: Long, cacheUnit: TimeUnit) =
        userInteractor.getFaq(cacheInterval, cacheUnit)

    override suspend fun getOperations(
        cursor: String?,
        type: OperationElement.OperationType?,
        partner: String?,
        datetimeStart: String?,
        datetimeFinish: String?,
        status: OperationElement.Status?
    ) = userInteractor.getOperations(cursor, type, partner, datetimeStart, datetimeFinish, status)

    override suspend fun getOperation(id: Int, type: OperationElement.OperationType) =
        userInteractor.getOperation(id, type)

    // Only cached and referrerId reach the interactor here.
    override suspend fun getAccount(cached: Boolean, referrerId: String?, variant: String?) =
        accountInteractor.getAccount(cached, referrerId)

    override suspend fun checkLibraryVersion(cacheInterval: Long, cacheUnit: TimeUnit) =
        interactor.checkLibraryVersion(cacheInterval, cacheUnit)

    // The map is forwarded as given, so an empty map still produces a call to the interactor.
    override suspend fun notifySnacksShown(shownSnacks: Map<Int, Long>) = interactor.notifySnacksShown(shownSnacks)

    override suspend fun getCashbackInfo(prevMonth: Int, scenario: String, collapsed: Boolean, source: String) =
        userInteractor.getCashbackInfo(prevMonth = prevMonth, scenario = scenario, collapsed = collapsed, source = source)

    // Entries with null values are dropped before forwarding, so {"a" to "1", "b" to null} arrives
    // as {"a" to "1"}. A map of only nulls becomes an empty map, and if a key appears twice in the
    // pairs, toMap keeps the last value.
    override suspend fun getCashbackInfo(parameters: Map<String, String?>) =
        userInteractor.getCashbackInfo(parameters = parameters.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())

    override suspend fun login(
        userPhone: String,
        userBasePhone: String?,
        userName: String?,
        deviceInfo: DeviceInfo,
        loyaltyId: String?,
    ) = userInteractor.login(userPhone, userBasePhone, userName, deviceInfo, loyaltyId)

    // The FCM token is required here, while referrerId may be null.
    override suspend fun confirmCode(code: String, fcmToken: String, referrerId: String?) =
        userInteractor.confirmCode(code, fcmToken, referrerId)

    override suspend fun logout() = userInteractor.logout()

    override suspend fun updateUserDevice(deviceId: String, fcmToken: String) =
        userInteractor.updateUserDevice(deviceId, fcmToken)

    override suspend fun getForm(type: String?, formId: Int?, version: Int?) =
        formsInteractor.getForm(type, formId, version)

    override suspend fun sendFormDraft(type: String, formId: Int?, version: Int?, draftFields: Map<Int, String>) =
        formsInteractor.sendFormDraft(type, formId, version, draftFields)

    override suspend fun sendFormCommit(type: String, formId: Int?, version: Int?, draftFields: Map<Int, String>) =
        formsInteractor.sendFormCommit(type, formId, version, draftFields)

    override suspend fun getFormSuggestions(fieldId: Int, value: String): Map<Int, String> =
        formsInteractor.getFormSuggestions(fieldId, value)

    // This forwards to the interactor's requestOtpCode method with the same amount.
    override suspend fun requestOtpCodes(amount: Int) = otpInteractor.requestOtpCode(amount)

    override suspend fun requestOtpCodesIfRequired(amount: Int) = otpInteractor.requestOtpCodesIfRequired(amount)

    override suspend fun getUnusedOtpCode() = otpInteractor.getUnusedOtpCode()

    override suspend fun haveOtpCode() = otpInteractor.haveOtpCode()

    // This getter has no backing field, so every read goes through to the current otpInteractor.
    override val remainingOtpCodes get() = otpInteractor.remainingOtpCodes

    // The QR string is built by the OTP interactor for the given loyaltyId.
    override suspend fun generateQRString(loyaltyId: String) =
        otpInteractor.generateQRString(loyaltyId)

    override suspend fun getFundingInfo(cacheInterval: Long, cacheUnit: TimeUnit) =
        accountInteractor.getFundingInfo(cacheInterval, cacheUnit)

    override suspend fun addNewBank(bankId: Int, fundingSum: String?, bankLinkType: BankLinkType?) =
        accountInteractor.addNewBank(bankId, fundingSum, bankLinkType)

    override suspend fun getBankLinkageStatus(linkId: Int): BankLinkageResult =
        accountInteractor.getBankLinkageStatus(linkId)

    override suspend fun getBanks(bankLinkType: BankLinkType?): List<Bank> =
        accountInteractor.getBanks(bankLinkType)

    override suspend fun setDefaultBank(bankId: Int, bankLinkType: BankLinkType?): List<Bank> =
        accountInteractor.setDefaultBank(bankId, bankLinkType)

    override suspend fun deleteBank(bankId: Int) = accountInteractor.deleteBank(bankId)

    // This getter and the four below it look up Core.instance on every access, so they always
    // return whatever Core holds at that moment.
    val accountInteractor get() = Core.instance.accountInteractor

    val formsInteractor get() = Core.instance.formsInteractor

    val interactor get() = Core.instance.walletInteractor

    val userInteractor get() = Core.instance.userInteractor

    val otpInteractor get() = Core.instance.otpInteractor

    // Unlike the other wallet calls, this one is not a suspend function and returns synchronously.
    override fun getUserInfo() = accountInteractor.getUserInfo()

    /**
     * Flow that tells whether the user device information needs an update through [updateUserDevice]
     */
    override val needUpdateUserDevice: StateFlow<Boolean>
        get() = userInteractor.needUpdateUserDevice

    companion object {
        /**
         * This constant is a compile-time value and is not passed into Config.
         */
        const val SDK_VERSION_KTX = "1.6.0"
    }

    /**
     * The Wallet library builder for KTX configuration
     */
    class Builder(private val context: Context) : WalletBuilder<Wallet>() {
        /**
         * The arguments go into Config by position, in the order buyerId, appVersion, platform,
         * screenSize, numberRetries, intervalMills. The result is typed as Wallet, so callers see
         * only the interface and not WalletKtx.
         */
        override fun create(
            buyerId: Int,
            platform: String,
            appVersion: String,
            screenSize: String?,
            numberRetries: Int,
            intervalMills: Long
        ): Wallet = WalletKtx(
            context, Config(
                buyerId, appVersion, platform, screenSize, numberRetries, intervalMills
            )
        )
    }
}
