package com.galnedex.wallet.rx

import android.content.Context

import com.galnedex.wallet.Wallet
import com.galnedex.wallet.WalletBuilder
import com.galnedex.wallet.WalletKtx
import com.galnedex.wallet.domain.Bank
import com.galnedex.wallet.domain.BankAccountLinkageResult
import com.galnedex.wallet.domain.BankLinkType
import com.galnedex.wallet.domain.BankLinkageResult
import com.galnedex.wallet.domain.CashbackInfo
import com.galnedex.wallet.domain.Config
import com.galnedex.wallet.domain.DeviceInfo
import com.galnedex.wallet.domain.FaqItem
import com.galnedex.wallet.domain.FundingInfo
import com.galnedex.wallet.domain.OperationElement
import com.galnedex.wallet.domain.Operations
import com.galnedex.wallet.domain.Profile
import com.galnedex.wallet.domain.ProfileDetails
import com.galnedex.wallet.domain.SnacksShownStatus
import com.galnedex.wallet.domain.UserInfo
import com.galnedex.wallet.domain.VersionResult
import com.galnedex.wallet.domain.WalletAccountResult
import com.galnedex.wallet.domain.forms.Form
import com.galnedex.wallet.domain.forms.FormDraft

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Optional
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.asObservable

/**
 * The constructor is private, so instances come only from Builder.create.
 */
@FlowPreview
class WalletRx private constructor(context: Context, config: Config) {

    /**
     * The wallet is built once per instance and shared by every call in this class. Each Config
     * field feeds one builder setter, and the Builder's intervalMills arrives here as
     * retriesIntervalMills.
     */
    internal val wallet: Wallet = WalletKtx.Builder(context).setBuyerId(config.buyerId)
        .setAppVersion(config.appVersion).setPlatform(config.platform)
        .setScreenSize(config.screenSize).setNumberRetries(config.numberRetries)
        .setRetriesIntervalMills(config.retriesIntervalMills).build()

    /**
     * Get the user's wallet account.
     *
     * @param cached If we should use data from cache or always fetch fresh data
     * @return [WalletAccountResult]
     */
    fun getAccount(cached: Boolean = false, referrerId: String? = null, variant: String? = null):
            Single<WalletAccountResult> {
        // Nothing runs until subscription, and every subscription calls the wallet again.
        // runBlocking holds the subscribing thread until the suspend call finishes, so subscribe
        // on a background scheduler. Any exception thrown inside reaches the subscriber as
        // onError. The other runBlocking wrappers below follow the same rules.
        return Single.fromCallable { runBlocking { wallet.getAccount(cached, referrerId, variant) } }
    }

    /**
     * Returns user info.
     */
    fun getUserId(): Single<UserInfo> {
        // There is no runBlocking here because the call is direct. It still runs at subscription
        // time, not when this method is called.
        return Single.fromCallable { wallet.getUserInfo() }
    }

    /**
     * Get the FAQ items.
     *
     * @return list of [FaqItem]
     */
    fun getFaq(cacheInterval: Long = 3600): Single<List<FaqItem>> {
        return Single.fromCallable {
            runBlocking {
                wallet.getFaq(cacheInterval)
            }
        }
    }


    /**
     * Is there any pregenerated OTP codes?
     *
     * @return [Boolean]
     */
    fun haveOtpCode(): Single<Boolean> {
        return Single.fromCallable { runBlocking { wallet.haveOtpCode() } }
    }

    /**
     * Is the user authorized?
     */
    fun isAuthorized(): Single<Boolean> {
        return Single.fromCallable { runBlocking { wallet.isAuthorized() } }
    }

    /**
     * Returns an unused OTP code.
     */
    fun getOtpCode(): Single<String> {
        return Single.fromCallable { runBlocking { wallet.getUnusedOtpCode() } }
    }

    /**
     * Returns how many pregen OTP codes are left.
     */
    fun getRemainingOtpCodes(): Single<Int> {
        // The count is read at subscription time, so a Single created earlier and subscribed later
        // reports the value at that later moment. Subscribing again reads it again.
        return Single.fromCallable { wallet.remainingOtpCodes }
    }

    /**
     * Start one-time code request.
     *
     * @param amount Desired amount of OTP codes stocked
     */
    fun requestOtpCodes(amount: Int = 10): Completable {
        return Completable.fromAction { runBlocking { wallet.requestOtpCodes(amount) } }
    }

    /**
     * Make sure you have at least [amount] pregenerated codes.
     *
     * @param amount Desired amount of OTP codes stocked
     */
    fun requestOtpCodesIfRequired(amount: Int = 10): Completable {
        return Completable.fromAction { runBlocking { wallet.requestOtpCodesIfRequired(amount) } }
    }

    /**
     * Will emit version information.
     *
     * @param cacheInterval How long response will be cached
     * @return [VersionResult]
     */
    fun checkLibraryVersion(cacheInterval: Long = 0): Single<VersionResult> {
        // cacheInterval defaults to 0 here, while getFaq and getUserExperiments default to 3600.
        // No unit is passed, so the wallet decides how the number is read, unlike getFundingInfo,
        // which takes its unit explicitly.
        return Single.fromCallable { runBlocking { wallet.checkLibraryVersion(cacheInterval) } }
    }

    /**
     * Logs out of the wallet.
     */
    fun logout(): Completable {
        return Completable.fromAction { runBlocking { wallet.logout() } }
    }

    /**
     * Emits whether the user device needs to be updated.
     */
    fun needUpdateUserDevice(): Observable<Boolean> {
        // This stream is converted from the wallet's flow. Each subscriber starts its own
        // collection, and disposing the subscription cancels that collection.
        return wallet.needUpdateUserDevice.asObservable()
    }

    /**
     * Pings the wallet backend.
     */
    fun ping(): Completable {
        return Completable.fromAction { runBlocking { wallet.ping() } }
    }

    /**
     * Confirm phone number with the received one-time [code].
     */
    fun confirmCode(
        code: String,
        fcmToken: String,
        referrerId: String?
    ): Single<WalletAccountResult> {
        return Single.fromCallable { runBlocking { wallet.confirmCode(code, fcmToken, referrerId) } }
    }

    /**
     * Generate the QR string for [loyaltyId].
     */
    fun generateQRString(loyaltyId: String): Single<String> {
        return Single.fromCallable { runBlocking { wallet.generateQRString(loyaltyId) } }
    }

    /**
     * Login; emits the resulting state.
     *
     * @param userPhone Where to send one-time code
     * @param userBasePhone User base phone
     * @param userName User name
     * @param deviceInfo Device parameters
     * @param loyaltyId Loyalty id
     */
    fun login(
        userPhone: String,
        userBasePhone: String? = null,
        userName: String? = null,
        deviceInfo: DeviceInfo,
        loyaltyId: String? = null
    ): Single<Int> {
        return Single.fromCallable {
            runBlocking {
                // deviceInfo has no default while its neighbours do, so any call that omits
                // userBasePhone or userName must pass deviceInfo and loyaltyId by name.
                wallet.login(
                    userPhone,
                    userBasePhone,
                    userName,
                    deviceInfo,
                    loyaltyId
                )
            }
        }
    }

    /**
     * Notify about snacks shown to the user.
     */
    fun notifySnacksShown(shownSnacks: Map<Int, Long>): Single<List<SnacksShownStatus>> {
        return Single.fromCallable { runBlocking { wallet.notifySnacksShown(shownSnacks) } }
    }

    /**
     * Update the user's device.
     */
    fun updateUserDevice(deviceId: String, fcmToken: String): Completable {
        // fromCallable is used to build a Completable, so whatever updateUserDevice returns is
        // discarded. Only completion or an error is signalled.
        return Completable.fromCallable {
            runBlocking {
                wallet.updateUserDevice(deviceId, fcmToken)
            }
        }
    }

    /**
     * Get cashback info for a month.
     */
    fun getCashbackInfo(
        prevMonth: Int,
        scenario: String,
        collapsed: Boolean,
        source: String
    ): Single<CashbackInfo> {
        return Single.fromCallable {
            runBlocking {
                wallet.getCashbackInfo(prevMonth, scenario, collapsed, source)
            }
        }
    }

    /**
     * Get cashback info for the given parameters.
     */
    fun getCashbackInfo(parameters: Map<String, String>): Single<CashbackInfo> {
        return Single.fromCallable {
            runBlocking {
                wallet.getCashbackInfo(parameters)
            }
        }
    }

    /**
     * Get operation details by [id] and [type]
     */
    fun getOperation(
        id: Int,
        type: OperationElement.OperationType
    ): Single<OperationElement> {
        return Single.fromCallable {
            runBlocking {
                wallet.getOperation(id, type)
            }
        }
    }

    /**
     * Get the user's profile.
     *
     * @return [Profile]
     */
    fun getProfile(): Single<Profile> {
        return Single.fromCallable { runBlocking { wallet.getProfile() } }
    }

    /**
     * Get the user's profile details.
     *
     * @return [ProfileDetails]
     */
    fun getProfileDetails(): Single<ProfileDetails> {
        return Single.fromCallable { runBlocking { wallet.getProfileDetails() } }
    }

    /**
     * Get funding information.
     *
     * @param cacheInterval How long response will be cached
     * @param cacheUnit Unit of [cacheInterval]
     * @return [FundingInfo]
     */
    fun getFundingInfo(cacheInterval: Long, cacheUnit: TimeUnit):
            Single<FundingInfo> {
        return Single.fromCallable { runBlocking { wallet.getFundingInfo(cacheInterval, cacheUnit) } }
    }

    /**
     * Get information about form.
     *
     * @param type [type]
     * @param formId form id
     * @param version form version
     * @return [Form]
     */
    fun getForm(type: String?, formId: Int?, version: Int?):
            Single<Form> {
        return Single.fromCallable { runBlocking { wallet.getForm(type, formId, version) } }
    }

    /**
     * Send backend a form [type]. Will return status of accepted fields.
     *
     * @param type
     * @param draftFields
     * @return [FormDraft]
     */
    fun sendFormCommit(
        type: String,
        formId: Int?,
        version: Int?,
        draftFields: Map<Int, String>
    ): Single<FormDraft> {
        return Single.fromCallable {
            runBlocking {
                wallet.sendFormCommit(
                    type,
                    formId,
                    version,
                    draftFields
                )
            }
        }
    }

    /**
     * Send backend a form [type] draft. Will return status of accepted fields.
     *
     * @param type
     * @param draftFields
     * @return [FormDraft]
     */
    fun sendFormDraft(
        type: String,
        formId: Int?,
        version: Int?,
        draftFields: Map<Int, String>
    ): Single<FormDraft> {
        return Single.fromCallable {
            runBlocking {
                wallet.sendFormDraft(
                    type,
                    formId,
                    version,
                    draftFields
                )
            }
        }
    }

    /**
     * Get suggestions for a form field.
     *
     * @param fieldId
     * @param value
     * @return Map<Int, String> Index based mapping from server
     */
    fun getFormSuggestions(fieldId: Int, value: String):
            Single<Map<Int, String>> {
        return Single.fromCallable { runBlocking { wallet.getFormSuggestions(fieldId, value) } }
    }

    /**
     * Get the user's operations.
     *
     * @param cursor Paging cursor
     * @param type Filter by [OperationElement.OperationType]
     * @param partner Filter by partner
     * @param datetimeStart Period start
     * @param datetimeFinish Period finish
     * @param status Filter by [OperationElement.Status]
     * @return [Operations]
     */
    fun getOperations(
        cursor: String? = null,
        type: OperationElement.OperationType? = null,
        partner: String? = null,
        datetimeStart: String? = null,
        datetimeFinish: String? = null,
        status: OperationElement.Status? = null
    ): Single<Operations> {
        return Single.fromCallable {
            runBlocking {
                wallet.getOperations(
                    cursor,
                    type,
                    partner,
                    datetimeStart,
                    datetimeFinish,
                    status
                )
            }
        }
    }

    /**
     * Get the user preview.
     *
     * @param cached use data from cache or always fetch fresh data
     * @return [WalletAccountResult]
     */
    fun getUserPreview(
        cached: Boolean = false,
        manzanaUserId: String?,
        loyaltyId: String?,
        source: String?
    ): Single<WalletAccountResult> {
        // cached has a default but the parameters after it do not. Positional calls must therefore
        // pass cached explicitly, or name the later arguments to skip it.
        return Single.fromCallable { runBlocking { wallet.getUserPreview(cached, manzanaUserId, loyaltyId, source) } }
    }

    /**
     * Get the experiments of the user.
     */
    fun getUserExperiments(
        phone: String,
        applicationVersion: String,
        deviceId: String?,
        loyaltyId: String,
        cacheInterval: Long = 3600
    ): Single<List<String>> {
        return Single.fromCallable { runBlocking { wallet.getUserExperiment(
            phone,
            applicationVersion,
            deviceId,
            loyaltyId,
            cacheInterval
        ) } }
    }

    /**
     * Gets available bank links
     * @return List<Bank>
     */
    fun getBanks(bankLinkType: BankLinkType?): Single<List<Bank>> {
        return Single.fromCallable { runBlocking { wallet.getBanks(bankLinkType) } }
    }

    /**
     * Set desired user bank
     * @param bankId Desired bank identification number
     * @return List<Bank>
     */
    fun setDefaultBank(
        bankId: Int,
        bankLinkType: BankLinkType? = null
    ): Single<List<Bank>> {
        return Single.fromCallable { runBlocking { wallet.setDefaultBank(bankId, bankLinkType) } }
    }

    /**
     * Delete user bank card
     * @param bankId Bank identification number
     */
    fun deleteBank(bankId: Int): Completable {
        return Completable.fromAction { runBlocking { wallet.deleteBank(bankId) } }
    }

    /**
     * Add user bank card
     * @param bankId bank id, please see available bank ids in Bank object
     * @param fundingSum top up amount
     * @return the linkage result for the added bank
     */
    fun addNewBank(
        bankId: Int,
        fundingSum: String? = null,
        bankLinkType: BankLinkType? = null,
    ): Single<Optional<BankAccountLinkageResult>> {
        // An RxJava 2 Single cannot emit null, so an absent linkage result travels as an empty
        // Optional rather than as a null value.
        return Single.fromCallable {
            runBlocking {
                Optional.ofNullable(wallet.addNewBank(
                    bankId,
                    fundingSum,
                    bankLinkType
                ))
            }
        }
    }

    /**
     * Get information about the card's linking status
     *
     * @param linkId link id
     * @return BankLinkageResult with linkage status
     */
    fun getBankLinkageStatus(linkId: Int): Single<BankLinkageResult> {
        return Single.fromCallable { runBlocking { wallet.getBankLinkageStatus(linkId) } }
    }

    class Builder(private val context: Context) : WalletBuilder<WalletRx>() {
        override fun create(
            buyerId: Int,
            platform: String,
            appVersion: String,
            screenSize: String?,
            numberRetries: Int,
            intervalMills: Long
        ): WalletRx {
            // Config takes its values by position with appVersion before platform, which is the
            // reverse of create's parameter order. Both are strings, so swapping them would still
            // compile and would silently mix the two values.
            return WalletRx(
                context, Config(
                    buyerId,
                    appVersion,
                    platform,
                    screenSize,
                    numberRetries,
                    intervalMills
                )
            )
        }
    }

    companion object {
       /**
        * This version string belongs to the Rx wrapper. As a const val it is inlined into callers
        * at compile time, so callers must be recompiled to see a change.
        */
       const val SDK_VERSION_RX = "1.6.0"
    }
}
