package com.galnedex.wallet

import com.galnedex.wallet.domain.Bank
import com.galnedex.wallet.domain.BankAccountLinkageResult
import com.galnedex.wallet.domain.BankLinkType
import com.galnedex.wallet.domain.BankLinkageResult
import com.galnedex.wallet.domain.CashbackInfo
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

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.StateFlow

/**
 * All suspend members must be called from a coroutine. The cache-interval defaults differ.
 * getUserExperiment and getFaq default to 3600 SECONDS, one hour. checkLibraryVersion defaults to
 * 0. getFundingInfo has no default, so callers must pick one. Results differ in nullability too:
 * confirmCode, getOperation, getForm and the map-based getCashbackInfo may return null, while the
 * parameter-based getCashbackInfo always returns a value. login returns an Int rather than an
 * account, and confirmCode with the OTP code gives the account. needUpdateUserDevice is a
 * StateFlow, so collectors always get the current value at once.
 */
interface Wallet {

    /**
     * [isAuthorized] check if user currently authorized
     */
    suspend fun isAuthorized(): Boolean

    /**
     * [ping] Ping the server
     */
    suspend fun ping()

    /**
     * [login] - authorize user by phone number.
     */
    suspend fun login(
        userPhone: String,
        userBasePhone: String? = null,
        userName: String? = null,
        deviceInfo: DeviceInfo,
        loyaltyId: String? = null
    ): Int

    /**
     * [confirmCode] - confirm phone number ownership by OTP code and complete authorization
     *
     * @return account details when user got authorized.
     */
    suspend fun confirmCode(
        code: String,
        fcmToken: String,
        referrerId: String? = null
    ): WalletAccountResult?

    /**
     * [logout] - logout current user.
     */
    suspend fun logout()

    /**
     * [getUserInfo] - returns current session user info
     */
    fun getUserInfo(): UserInfo

    /**
     * [getAccount] returns current user account info.
     *
     * @param cached optionally to prevent all caches
     * @param referrerId optional referrer id
     * @param variant is to return data with experimental setting
     */
    suspend fun getAccount(
        cached: Boolean = false,
        referrerId: String? = null,
        variant: String? = null
    ): WalletAccountResult

    /**
     * [getUserPreview] - returns user preview info
     *
     * @param cached optionally to prevent all caches
     * @param manzanaUserId - manzana user id (optional)
     * @param loyaltyId - loyalty card id (optional)
     *
     * @return user preview info
     */
    suspend fun getUserPreview(
        cached: Boolean = false,
        manzanaUserId: String?,
        loyaltyId: String?,
        source: String?
    ): WalletAccountResult

    /**
     * [getOperations] - returns user payment operations.
     *
     * @param cursor — set to get operations starting from specific operation
     */
    suspend fun getOperations(
        cursor: String? = null,
        type: OperationElement.OperationType? = null,
        partner: String? = null,
        datetimeStart: String? = null,
        datetimeFinish: String? = null,
        status: OperationElement.Status? = null
    ): Operations

    /**
     * [getOperation] - returns specific operation with type
     */
    suspend fun getOperation(id: Int, type: OperationElement.OperationType): OperationElement?

    /**
     * [getBanks] - returns user's linked banks
     */
    suspend fun getBanks(bankLinkType: BankLinkType? = null): List<Bank>

    /**
     * [deleteBank] - unlink bank from user account
     */
    suspend fun deleteBank(bankId: Int)

    /**
     * [addNewBank] - link new bank and return the linkage result
     */
    suspend fun addNewBank(bankId: Int, fundingSum: String? = null, bankLinkType: BankLinkType? = null): BankAccountLinkageResult?

    /**
     * [setDefaultBank] - set passed bank as default
     *
     * @return banks list
     */
    suspend fun setDefaultBank(bankId: Int, bankLinkType: BankLinkType?): List<Bank>

    /**
     * [getProfile] - get user profile
     */
    suspend fun getProfile(): Profile

    /**
     * [getProfileDetails] - get user profile details
     */
    suspend fun getProfileDetails(): ProfileDetails

    /**
     * [getUserExperiment] - get user active experiments
     */
    suspend fun getUserExperiment(
        phone: String,
        applicationVersion: String,
        deviceId: String?,
        loyaltyId: String,
        cacheInterval: Long = 3600,
        cacheUnit: TimeUnit = TimeUnit.SECONDS
    ): List<String>

    /**
     * [checkLibraryVersion] - returns latest library version
     */
    suspend fun checkLibraryVersion(
        cacheInterval: Long = 0L, cacheUnit: TimeUnit = TimeUnit.SECONDS
    ): VersionResult

    /**
     * [getCashbackInfo] - get cashback percent and collection sum
     */
    suspend fun getCashbackInfo(
        prevMonth: Int, scenario: String, collapsed: Boolean, source: String
    ): CashbackInfo

    /**
     * [getCashbackInfo] - get cashback percent and collection sum by a parameters map.
     */
    suspend fun getCashbackInfo(parameters: Map<String, String?>): CashbackInfo?

    /**
     * [getFaq] - get question-answer pairs
     *
     * @return list of [FaqItem] containing corresponding questions and answers
     */
    suspend fun getFaq(cacheInterval: Long = 3600, cacheUnit: TimeUnit = TimeUnit.SECONDS): List<FaqItem>

    /**
     * [getBankLinkageStatus] - returns status of the bank linkage with the given id
     */
    suspend fun getBankLinkageStatus(linkId: Int): BankLinkageResult

    /**
     * [getFundingInfo] - get funding info
     */
    suspend fun getFundingInfo(
        cacheInterval: Long,
        cacheUnit: TimeUnit
    ): FundingInfo?

    /**
     * [haveOtpCode] - check if user have active otp code
     */
    suspend fun haveOtpCode(): Boolean

    /**
     * Returns a single OTP code, or null, so callers must handle the case where none is returned.
     * This is separate from haveOtpCode, which only reports whether a code is active.
     */
    suspend fun getUnusedOtpCode(): String?

    /**
     * [updateUserDevice] - update user device info
     */
    suspend fun updateUserDevice(deviceId: String, fcmToken: String): Unit

    /**
     * [needUpdateUserDevice] - check if device info need to be updated
     */
    val needUpdateUserDevice: StateFlow<Boolean>

    /**
     * [getForm] - Get form
     */
    suspend fun getForm(
        type: String?,
        formId: Int?,
        version: Int?
    ): Form?

    /**
     * [generateQRString] - returns QR string
     *
     */
    suspend fun generateQRString(loyaltyId: String): String

    /**
     * [sendFormDraft] - Send draft of the form to the server.
     */
    suspend fun sendFormDraft(
        type: String,
        formId: Int?,
        version: Int?,
        draftFields: Map<Int, String>
    ): FormDraft

    /**
     * [sendFormCommit] - Send completed form to the server.
     */
    suspend fun sendFormCommit(
        type: String,
        formId: Int?,
        version: Int?,
        draftFields: Map<Int, String>
    ): FormDraft

    /**
     * [notifySnacksShown] - send to server which snacks were shown
     *
     * @return shown statuses of the snacks
     */
    suspend fun notifySnacksShown(shownSnacks:  Map<Int, Long>): List<SnacksShownStatus>?

    /**
     * [getFormSuggestions] - returns suggested values for form field with specified id
     */
    suspend fun getFormSuggestions(fieldId: Int, value: String): Map<Int, String>

    /**
     * Asks for a batch of OTP codes, 10 by default. Unlike requestOtpCodesIfRequired, this request
     * is not conditional.
     */
    suspend fun requestOtpCodes(amount: Int = 10)

    /**
     * [requestOtpCodesIfRequired] - requests OTP codes only if required
     */
    suspend fun requestOtpCodesIfRequired(amount: Int = 10)

    /**
     * Plain, non-suspending property, so it can be read without a coroutine.
     */
    val remainingOtpCodes: Int
}
