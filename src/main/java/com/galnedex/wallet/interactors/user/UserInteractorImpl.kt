/*
 * Carries out the wallet user's account operations: login, code confirmation, profile and
 * operation queries, cashback, FAQ, experiments, device update, authorization checks and logout.
 * Most methods first read the user id from walletRepository and the session id from
 * sessionManager, throwing an ErrorMessage client error if either is missing, then call
 * networkService and map the returned DTO to a domain object. login stores the user id and phone,
 * and confirmCode then stores the account and server key fields. FAQ and experiments are cached in
 * walletRepository with a timestamp: a stale cache is returned at once while a refresh runs on
 * WalletScopes.io. logout clears the session, the repository and the OTP state.
 */
package com.galnedex.wallet.interactors.user

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.provider.Settings
import android.util.Log
import com.galnedex.wallet.crypt.Encryption
import com.galnedex.wallet.data.manager.externalid.ExternalIdManager
import com.galnedex.wallet.data.manager.session.SessionManager
import com.galnedex.wallet.data.network.NetworkService

import com.galnedex.wallet.data.repository.WalletRepository
import com.galnedex.wallet.domain.CashbackInfo
import com.galnedex.wallet.domain.DeviceInfo
import com.galnedex.wallet.domain.FaqItem
import com.galnedex.wallet.domain.OperationElement
import com.galnedex.wallet.domain.Operations
import com.galnedex.wallet.domain.Profile
import com.galnedex.wallet.domain.ProfileDetails
import com.galnedex.wallet.domain.WalletAccountResult
import com.galnedex.wallet.domain.toCashBackInfo
import com.galnedex.wallet.domain.toDomain
import com.galnedex.wallet.domain.toOperationElement
import com.galnedex.wallet.domain.toOperations
import com.galnedex.wallet.domain.toProfile
import com.galnedex.wallet.domain.toProfileDetails
import com.galnedex.wallet.domain.toWalletAccount
import com.galnedex.wallet.interactors.extractRSA
import com.galnedex.wallet.interactors.strip
import com.galnedex.wallet.interactors.toListExperiments
import com.galnedex.wallet.interactors.otp.OtpInteractor
import com.galnedex.wallet.kt.utils.WalletScopes
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.bouncycastle.openssl.jcajce.JcaPEMWriter
import unnamed.ErrorMessage
import java.io.IOException
import java.io.StringWriter
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Holds no mutable state of its own; all session, user and cache state lives in sessionManager,
 * walletRepository, otpInteractor and externalIdManager.
 */
class UserInteractorImpl(
    private val networkService: NetworkService,
    private val walletRepository: WalletRepository,
    private val sessionManager: SessionManager,
    private val encryption: Encryption,
    private val contentResolver: ContentResolver,
    private val otpInteractor: OtpInteractor,
    private val externalIdManager: ExternalIdManager
) : UserInteractor {

    /**
     * Read-only view of the repository's mutable flow, so callers can observe but not set the
     * flag.
     */
    override val needUpdateUserDevice: StateFlow<Boolean> = walletRepository.needUpdateUserDevice.asStateFlow()

    companion object {
        // True when the timestamp (0 if missing) lies within the given window before now.
        private fun isCacheValid(cacheTs: Long?, cacheTimeUnit: TimeUnit, cacheTimeWindow: Long): Boolean {
            // cacheTs is read as epoch milliseconds; the check moves now back by the window and
            // asks whether that moment is still before cacheTs. Example: a 10-minute window gives
            // 600 seconds, so a timestamp 5 minutes old is valid and one 11 minutes old is not. A
            // null timestamp becomes epoch 0 and is stale for any normal window.
            val nowAddingCacheTimeWindow = Calendar.getInstance()
            nowAddingCacheTimeWindow.timeInMillis = cacheTs ?: 0L
            // toSeconds truncates, so a window under one second becomes 0 and only a future
            // timestamp passes; toInt keeps just the low 32 bits of very large windows.
            val cacheTsToSeconds = cacheTimeUnit.toSeconds(cacheTimeWindow).toInt()
            val now = Calendar.getInstance()
            now.add(Calendar.SECOND, -cacheTsToSeconds)
            return now.before(nowAddingCacheTimeWindow)
        }
    }

    override suspend fun confirmCode(code: String, fcmToken: String, referrerId: String?): WalletAccountResult {
        // The code must parse as an Int, so "12a4" and codes longer than Int range are rejected
        // before any network call, while "-5" passes this check.
        if (code.isBlank() || code.toIntOrNull() == null) throw ErrorMessage.Client.BadConfirmCode()

        // The user id is checked before the session id, so a missing user id yields Authorization
        // even when the session is also missing.
        val userId = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()

        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()
        // The client public key is serialized to PEM text; closing the JcaPEMWriter in use flushes
        // it, so the text is read only after the block ends.
        val pemObject = StringWriter().let { writer ->
            JcaPEMWriter(writer).use {
                it.writeObject(encryption.publicKey)
            }
            writer.toString()
        }

        // An external id is requested only when a non-blank referrer id is given; otherwise null
        // is sent.
        val externalId = if (referrerId.isNullOrBlank().not()) {
            externalIdManager.getExternalId("confirm")
        } else null

        val confirmCodeResultDto = networkService.confirmCode(sessionId, code, pemObject, userId, fcmToken, referrerId, externalId)
        // Runs only after confirmCode returns, so if the network call throws, the "confirm" cached
        // id is kept.
        externalIdManager.clearCachedId("confirm")

        // Null when the response has no public key; extractRSA is applied to the raw key text
        // before it is stored.
        val serverPublicKeyString = confirmCodeResultDto.publicKey?.extractRSA()
        val serverKeyId = confirmCodeResultDto.serverKeyId
        val confirmCodeResult = confirmCodeResultDto.user?.toWalletAccount()
        val account = confirmCodeResult?.accounts?.firstOrNull()

        // These fields are overwritten even with null, so a response without a user or key clears
        // previously stored values; only the first account is kept.
        walletRepository.account = account
        walletRepository.serverPublicKeyRawString = serverPublicKeyString
        walletRepository.serverPublicKeyId = serverKeyId

        // A response without a user yields an empty WalletAccountResult rather than null.
        return confirmCodeResult ?: WalletAccountResult()
    }

    override suspend fun getCashbackInfo(
        parameters: Map<String, String>,
        prevMonth: Int?,
        scenario: String?,
        collapsed: Boolean?,
        source: String?
    ): CashbackInfo {
        val userId = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()

        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()
        val dto = networkService.getCashbackInfo(
            sessionId,
            userId,
            parameters,
            prevMonth,
            scenario,
            collapsed,
            source
        )
        // Pure pass-through: every filter argument is forwarded unchanged and nothing is cached.
        return dto.toCashBackInfo()
    }

    /**
     * Stores the timestamp and then the full FAQ object, and returns only its items; getFaq uses
     * the timestamp to judge staleness.
     */
    private suspend fun loadFaq(sessionId: String, userId: Int): List<FaqItem> {
        val dto = networkService.getFaq(sessionId, userId)
        val faqList = dto.toDomain()
        walletRepository.lastReceivedFaqTimestamp = Calendar.getInstance().timeInMillis
        walletRepository.lastReceivedFaq = faqList
        return faqList.items

    }

    override suspend fun getFaq(cacheInterval: Long, cacheUnit: TimeUnit): List<FaqItem> {
        val userId = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()

        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()

        val list = walletRepository.lastReceivedFaq?.items

        // With nothing cached, the caller waits for the load and any network error reaches the
        // caller.
        if (list == null) {
            return loadFaq(sessionId, userId)
        }

        // A stale cache is still returned right away; the launched refresh only updates the
        // repository for later calls, and its errors are logged, not thrown.
        if (!isCacheValid(walletRepository.lastReceivedFaqTimestamp, cacheUnit, cacheInterval)) {
            WalletScopes.io.launch {
                try {
                    loadFaq(sessionId, userId)
                } catch (e: Exception) {
                    Log.e("UserInteractorImpl", e.message, e)
                }
            }
        }

        return list
    }

    override suspend fun getOperation(id: Int, type: OperationElement.OperationType): OperationElement {
        val userId = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()

        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()
        // The operation type is sent as its itemName string.
        val operationDto = networkService.getOperation(sessionId, userId, id, type.itemName)
        return operationDto.toOperationElement()
    }

    override suspend fun getOperations(
        cursor: String?,
        type: OperationElement.OperationType?,
        partner: String?,
        datetimeStart: String?,
        datetimeFinish: String?,
        status: OperationElement.Status?
    ): Operations {
        val userId = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()

        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()
        // Absent filters are sent as null; type and status are converted to their itemName
        // strings.
        val operationsDto = networkService.getOperations(
            sessionId,
            userId,
            cursor,
            type?.itemName,
            partner,
            datetimeStart,
            datetimeFinish,
            status?.itemName
        )

        return operationsDto.toOperations()
    }

    override suspend fun getProfile(): Profile {
        val userId = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()

        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()
        // No caching: every call fetches the profile again.
        return networkService.getProfile(sessionId, userId).toProfile()
    }

    override suspend fun getProfileDetails(): ProfileDetails {
        val userId = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()

        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()
        // No caching: every call fetches the profile details again.
        return networkService.getProfileDetails(sessionId, userId).toProfileDetails()
    }

    private suspend fun fetchAndStoreExperiments(
        phone: String,
        appVersion: String,
        userId: Int,
        osVersion: String,
        deviceId: String
    ): List<String>? {
        // If the server returns null, nothing is stored and null is returned; if storing throws
        // IOException, null is returned even though experiments were fetched.
        val formattedPhone = phone.strip()
        val experiments = networkService.getUserExperiments(formattedPhone, appVersion, userId, deviceId, osVersion)
        if (experiments != null) {
            try {
                walletRepository.lastReceivedExperimentTimestamp = Calendar.getInstance().timeInMillis
                // Stored as one joined string and split back with toListExperiments when read.
                walletRepository.lastReceivedExperiment = experiments.joinToString()
            } catch (e: IOException) {
                Log.e("UserInteractorImpl", e.message, e)
                return null
            }
        }
        return experiments
    }

    @SuppressLint("HardwareIds")
    override suspend fun getUserExperiments(
        phone: String,
        osVersion: String,
        deviceId: String?,
        appVersion: String,
        cacheInterval: Long,
        cacheUnit: TimeUnit
    ): List<String> {
        // Uses buyerId and does not need a session or user id, unlike the other requests.
        val userId = walletRepository.buyerId
        // A null or blank device id falls back to the Android ANDROID_ID.
        val safeDeviceId = deviceId?.takeIf { it.isNotBlank() } ?: Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val experimentsFromJoinedString = walletRepository.lastReceivedExperiment?.toListExperiments()

        // An empty cache is treated like a missing one and fetched while the caller waits; a null
        // result becomes an empty list.
        if (experimentsFromJoinedString.isNullOrEmpty()) {
            return fetchAndStoreExperiments(phone, appVersion, userId, osVersion, safeDeviceId) ?: emptyList()
        }

        if (!isCacheValid(walletRepository.lastReceivedExperimentTimestamp, cacheUnit, cacheInterval)) {
            // Refreshes the stale cache in the background; the current call still returns the
            // cached list below.
            WalletScopes.io.launch {
                fetchAndStoreExperiments(phone, appVersion, userId, osVersion, safeDeviceId)
            }
        }

        return experimentsFromJoinedString
    }

    override suspend fun isAuthorized(): Boolean {
        // Only NotAuthorized becomes false; any other exception from requireAuthorized still
        // propagates.
        return try {
            requireAuthorized()
            true
        } catch (e: ErrorMessage.Client.NotAuthorized) {
            false
        }
    }

    @SuppressLint("HardwareIds")
    override suspend fun login(
        userPhone: String,
        userBasePhone: String?,
        userName: String?,
        deviceInfo: DeviceInfo,
        loyaltyId: String?
    ): Int {
        // A missing device id is filled from ANDROID_ID; a given id is kept as is.
        val deviceInfoWithId = if (deviceInfo.id == null) {
            deviceInfo.copy(id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
        } else {
            deviceInfo
        }
        val userId = walletRepository.userId
        val authorizedPhone = walletRepository.authorizedPhone
        // The stored user id is sent only when the phone matches the last authorized phone,
        // compared before stripping; a different phone sends null.
        val requiredUserId = if (authorizedPhone == userPhone) userId else null
        val formattedPhone = userPhone.strip()
        val formattedBasePhone = userBasePhone?.strip()
        val newUserId = networkService.login(
            formattedPhone,
            formattedBasePhone,
            userName,
            requiredUserId,
            deviceInfoWithId,
            loyaltyId
        )

        // Stores the unstripped phone, so the next login compares against the same form it
        // receives.
        walletRepository.userId = newUserId
        walletRepository.authorizedPhone = userPhone

        return newUserId
    }

    override suspend fun logout() {
        val userId = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()
        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()
        // The server logout is launched without waiting, so local state below is cleared at once
        // whatever that call returns.
        WalletScopes.io.launch {
            networkService.logout(sessionId, userId)
        }

        sessionManager.sessionId = null
        walletRepository.clear()
        otpInteractor.clear()
    }

    @Throws(ErrorMessage.Client.NotAuthorized::class)
    override suspend fun requireAuthorized() {
        if (sessionManager.sessionId == null) throw ErrorMessage.Client.NotAuthorized()
        if (walletRepository.userId == null) throw ErrorMessage.Client.NotAuthorized("No user id")
        if (walletRepository.serverPublicKey == null) throw ErrorMessage.Client.NotAuthorized("No public key")
    }

    override suspend fun updateUserDevice(
        deviceId: String,
        fcmToken: String
    ) {
        val userId = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()
        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()

        // Needs both a user id and a session; the result is not stored here.
        networkService.updateUserDevice(sessionId, userId, deviceId, fcmToken)
    }
}
