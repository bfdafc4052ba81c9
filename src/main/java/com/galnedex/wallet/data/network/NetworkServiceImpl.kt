/*
 * Implements NetworkService by turning each call into a request on one of six injected API
 * interfaces. Most methods build a nested request body from their arguments, run the API call
 * inside runBlockAndGetData or runBlockAndGetResult, and then check the unpacked reply, throwing
 * an ErrorMessage when a required field is absent. Most session-bound calls pass the session
 * through getSessionToCookie, but addNewBank, deleteBank and setDefaultBank hand the raw sessionId
 * to the API. A few calls turn errors into null: checkLibraryVersion and getUserExperiments log an
 * IOException and return null, and logout returns null on ErrorMessage. No state is kept between
 * calls beyond the injected API objects.
 */
package com.galnedex.wallet.data.network

import android.util.Log

import com.galnedex.wallet.data.network.api.AccountApi
import com.galnedex.wallet.data.network.api.CommonApi
import com.galnedex.wallet.data.network.api.ConfigurationApi
import com.galnedex.wallet.data.network.api.OtpApi
import com.galnedex.wallet.data.network.api.ServerApi
import com.galnedex.wallet.data.network.api.UserApi
import com.galnedex.wallet.data.network.dto.AddNewBankResponse
import com.galnedex.wallet.data.network.dto.BankLinkageResult
import com.galnedex.wallet.data.network.dto.BankResponseElement
import com.galnedex.wallet.data.network.dto.CashbackInfoResponse
import com.galnedex.wallet.data.network.dto.ConfirmCodeResponse
import com.galnedex.wallet.data.network.dto.ConfirmRequest
import com.galnedex.wallet.data.network.dto.ConfirmRequestDataBlock
import com.galnedex.wallet.data.network.dto.DeleteUserAccountBank
import com.galnedex.wallet.data.network.dto.DeleteUserAccountBankBlock
import com.galnedex.wallet.data.network.dto.DeleteUserAccountBankBlockId
import com.galnedex.wallet.data.network.dto.DeviceNM
import com.galnedex.wallet.data.network.dto.DraftCodeRequest
import com.galnedex.wallet.data.network.dto.DraftCodeRequestBlock
import com.galnedex.wallet.data.network.dto.DraftCodeResponse
import com.galnedex.wallet.data.network.dto.FaqResponse
import com.galnedex.wallet.data.network.dto.FcmTokenRequest
import com.galnedex.wallet.data.network.dto.FundingResponse
import com.galnedex.wallet.data.network.dto.LinkUserAccountBank
import com.galnedex.wallet.data.network.dto.LinkUserAccountBankBlock
import com.galnedex.wallet.data.network.dto.LoginRequest
import com.galnedex.wallet.data.network.dto.LoginRequestBlock
import com.galnedex.wallet.data.network.dto.LogoutRequest
import com.galnedex.wallet.data.network.dto.LogoutRequestBlock
import com.galnedex.wallet.data.network.dto.LogoutUserRequestBlock
import com.galnedex.wallet.data.network.dto.OperationElementResponse
import com.galnedex.wallet.data.network.dto.OperationsResponse
import com.galnedex.wallet.data.network.dto.ProfileDetailResponse
import com.galnedex.wallet.data.network.dto.ProfileResponse
import com.galnedex.wallet.data.network.dto.ServerPublicKeyResponse
import com.galnedex.wallet.data.network.dto.SnackNotification
import com.galnedex.wallet.data.network.dto.SnackShownData
import com.galnedex.wallet.data.network.dto.SnackShownRequest
import com.galnedex.wallet.data.network.dto.SnackShownResponseData
import com.galnedex.wallet.data.network.dto.User
import com.galnedex.wallet.data.network.dto.requests.OtpCodeRequest
import com.galnedex.wallet.data.network.dto.responses.VersionDataResponse
import com.galnedex.wallet.domain.BankLinkType
import com.galnedex.wallet.domain.DeviceInfo

import java.io.IOException

import unnamed.ErrorMessage

/**
 * The constructor and all six API fields are internal, so instances can only be built and
 * inspected inside this module.
 */
class NetworkServiceImpl internal constructor(
    internal val configurationApi: ConfigurationApi,
    internal val commonApi: CommonApi,
    internal val userApi: UserApi,
    internal val accountApi: AccountApi,
    internal val otpApi: OtpApi,
    internal val serverApi: ServerApi,
) : NetworkService {

    /**
     * userId and accountId go both into the request body and into separate call arguments. A null
     * bankLinkType leaves bindingType null, and fundingSum is forwarded unchanged.
     */
    override suspend fun addNewBank(sessionId: String, userId: Int, accountId: Int, bankId: Int, fundingSum: String?, bankLinkType: BankLinkType?): AddNewBankResponse? {
        val linkUserAccountBank = LinkUserAccountBank(
            LinkUserAccountBankBlock(
                bankId = bankId,
                userId = userId,
                accountId = accountId,
                bindingType = bankLinkType?.itemName,
                sumForBinding = fundingSum
            )
        )
        // The caller receives only the data part of the wrapped result, which may be null, so a
        // successful call can still yield null.
        return runBlockAndGetResult {
            accountApi.addNewBank(
                sessionId,
                userId = userId,
                accountId = accountId,
                body = linkUserAccountBank
            )
        }.data
    }

    /**
     * Only IOException is caught, logged under the WALLET.SDK tag and turned into null. Any other
     * exception escapes to the caller.
     */
    override suspend fun checkLibraryVersion(buyerId: Int, appVersion: String, platform: String): VersionDataResponse? = try {
        runBlockAndGetData {
            commonApi.getVersionInfo(buyerId = buyerId, platform = platform, appVersion = appVersion)
        }
    } catch (e: IOException) {
        Log.e("WALLET.SDK", e.message, e)
        null
    }

    override suspend fun confirmCode(
        sessionId: String,
        code: String,
        publicKey: String,
        userId: Int,
        fcmToken: String,
        referrerId: String?,
        externalId: String?
    ): ConfirmCodeResponse {
        val confirmRequest = ConfirmRequest(
            ConfirmRequestDataBlock(
                phoneCode = code,
                publicKey = publicKey,
                fcmToken = fcmToken
            )
        )
        // The reply must carry a public key. If publicKey is null, the call is treated as an
        // authorization failure even though the request itself succeeded.
        return runBlockAndGetData {
            userApi.confirmCode(
                getSessionToCookie(sessionId),
                userId = userId,
                referrerId = referrerId,
                externalId = externalId,
                request = confirmRequest
            )
        }.also { if (it.publicKey == null) throw ErrorMessage.Client.Authorization("Bad public key") }
    }

    /**
     * Wraps the bank id three levels deep: the id object inside the block inside the request.
     */
    override suspend fun deleteBank(sessionId: String, userId: Int, accountId: Int, bankId: Int) {
        val deleteUserAccountBank = DeleteUserAccountBank(
            DeleteUserAccountBankBlock(
                DeleteUserAccountBankBlockId(bankId)
            )
        )
        // The result is discarded, so the method finishes normally once the wrapped call returns
        // without throwing.
        runBlockAndGetResult {
            accountApi.deleteBank(
                sessionId,
                userId = userId,
                accountId = accountId,
                body = deleteUserAccountBank
            )
        }
    }

    override suspend fun getBankLinkageStatus(sessionId: String, linkId: Int): BankLinkageResult = runBlockAndGetData {
        accountApi.getBankLinkageStatus(getSessionToCookie(sessionId), linkId = linkId)
    }

    /**
     * A null banks field throws BadServerResponse, while an empty list is returned as is.
     */
    override suspend fun getBanks(sessionId: String, userId: Int, accountId: Int, bankLinkType: BankLinkType?): List<BankResponseElement> =
        runBlockAndGetData {
            accountApi.getBanks(
                getSessionToCookie(sessionId),
                userId = userId,
                accountId = accountId,
                bankLinkType = bankLinkType?.itemName
            )
        }.banks ?: throw ErrorMessage.Server.BadServerResponse("No banks for user/account")

    override suspend fun getUser(
        sessionId: String,
        clientDatetime: String,
        userId: Int,
        externalId: String?,
        referrerId: String?
    ): User = runBlockAndGetData {
        userApi.getUser(
            getSessionToCookie(sessionId),
            clientDatetime,
            userId,
            externalId,
            referrerId
        )
    }.also {
        // The user must have a non-null first account. For example, accounts = null or accounts =
        // [] both give null from firstOrNull and throw BadServerResponse.
        if (it.accounts?.firstOrNull() == null) throw ErrorMessage.Server.BadServerResponse("No account for this user")
    }

    override suspend fun getUserExperiments(strippedPhone: String, loyaltyId: String, buyerId: Int, deviceId: String, applicationVersion: String): List<String>? = try {
        runBlockAndGetData {
            // The arguments are passed in the order phone, buyerId, applicationVersion, deviceId,
            // loyaltyId, which differs from this method's parameter order. Reordering either side
            // needs care.
            fetchExperiments(strippedPhone, buyerId, applicationVersion, deviceId, loyaltyId)
        }.experiments
    } catch (e: IOException) {
        Log.e("WALLET.SDK", e.message, e)
        null
    }

    override suspend fun getUserPreview(sessionId: String?, clientDatetime: String, userId: Int?, manzanaUserId: String?, loyaltyId: String?, source: String?): User =
        runBlockAndGetData {
            userApi.getUserPreview(
                sessionId?.let { getSessionToCookie(it) },
                clientDatetime = clientDatetime,
                userId = userId,
                manzanaUserId = manzanaUserId,
                loyaltyId = loyaltyId,
                source = source
            )
        }

    /**
     * Maps userBasePhone to sap, userName to from and loyaltyId to lastDigitLoyalty. The device
     * fields are copied one by one from deviceInfo.
     */
    override suspend fun login(userPhone: String, userBasePhone: String?, userName: String?, lastReceivedUserId: Int?, deviceInfo: DeviceInfo, loyaltyId: String?): Int {
        val loginRequest = LoginRequest(
            LoginRequestBlock(
                phoneNumber = userPhone,
                sap = userBasePhone,
                from = userName,
                userId = lastReceivedUserId,
                deviceNM = DeviceNM(
                    deviceId = deviceInfo.id,
                    platform = deviceInfo.platform,
                    store = deviceInfo.store,
                    model = deviceInfo.model,
                    vendor = deviceInfo.vendor,
                    pushToken = deviceInfo.pushToken,
                    smsHash = deviceInfo.smsHash
                ),
                lastDigitLoyalty = loyaltyId
            )
        )
        // Returns the server-assigned user id. A reply without userId throws
        // ErrorMessage.Undefined instead of returning a default.
        return runBlockAndGetData {
            userApi.login(loginRequest)
        }.userId ?: throw ErrorMessage.Undefined("No user id")
    }

    /**
     * Any ErrorMessage from the request yields null, and so does a reply whose status is null.
     * Exceptions of other types still propagate.
     */
    override suspend fun logout(sessionId: String, userId: Int): String? = try {
        val logoutRequest = LogoutRequest(LogoutRequestBlock(LogoutUserRequestBlock(userId)))
        runBlockAndGetData {
            userApi.logout(
                getSessionToCookie(sessionId),
                logoutRequest
            )
        }.status
    } catch (e: ErrorMessage) {
        null
    }

    override suspend fun notifySnacksShown(sessionId: String, snackNotifications: List<SnackNotification>): SnackShownResponseData {
        // The notifications list is wrapped unchanged, so an empty list is sent as an empty
        // payload.
        val snackShownRequest = SnackShownRequest(SnackShownData(snackNotifications))
        return runBlockAndGetData {
            commonApi.notifySnacksShown(getSessionToCookie(sessionId), snackShownRequest)
        }
    }

    /**
     * The block is built by position: appId, userId, accountId, externalId, numberOfCodes. This
     * order must match the block's constructor.
     */
    override suspend fun requestDraftCodes(sessionId: String, appId: Int, request: OtpCodeRequest): DraftCodeResponse {
        val draftCodeRequest = DraftCodeRequest(
            DraftCodeRequestBlock(
                appId,
                request.userId,
                request.accountId,
                request.externalId,
                request.numberOfCodes
            )
        )
        return runBlockAndGetData {
            otpApi.requestOtpCode(
                getSessionToCookie(sessionId),
                draftCodeRequest
            )
        }
    }

    override suspend fun setDefaultBank(
        sessionId: String,
        accountUserId: Int,
        accountId: Int,
        bankId: Int,
        bankLinkType: BankLinkType?
    ): List<BankResponseElement> {
        // sumForBinding is always null here, unlike addNewBank, which forwards a funding sum.
        val linkUserAccountBank = LinkUserAccountBank(
            LinkUserAccountBankBlock(
                accountId = accountId,
                userId = accountUserId,
                bankId = bankId,
                bindingType = bankLinkType?.itemName,
                sumForBinding = null
            )
        )
        // accountId is passed before accountUserId by position, the reverse of this method's
        // parameter order, so the API signature must expect that order.
        return runBlockAndGetData {
            accountApi.setDefaultBank(
                sessionId,
                accountId,
                accountUserId,
                linkUserAccountBank
            )
        }.banks ?: throw ErrorMessage.Server.BadServerResponse("No banks for user/account")
    }

    /**
     * The filter map and every nullable option are forwarded unchanged. Null values are left to
     * the API layer to handle.
     */
    override suspend fun getCashbackInfo(
        sessionId: String,
        userId: Int,
        filter: Map<String, String>,
        page: Int?,
        currency: String?,
        addPromocode: Boolean?,
        locale: String?
    ): CashbackInfoResponse =
        runBlockAndGetData { userApi.getCashbackInfo(getSessionToCookie(sessionId), userId, filter, page, currency, addPromocode, locale) }

    override suspend fun getFaq(sessionId: String, userId: Int): FaqResponse = runBlockAndGetData {
        userApi.getFaq(getSessionToCookie(sessionId), userId = userId)
    }

    override suspend fun getFundingInfo(sessionId: String, userId: Int): FundingResponse = runBlockAndGetData {
        accountApi.getFundingInfo(getSessionToCookie(sessionId), userId = userId)
    }

    /**
     * All four values are passed by position to userApi.operation, so their order must match that
     * method.
     */
    override suspend fun getOperation(sessionId: String, userId: Int, operationId: Int, operationType: String): OperationElementResponse =
        runBlockAndGetData { userApi.operation(getSessionToCookie(sessionId), userId, operationId, operationType) }

    /**
     * Paging and filtering values are all strings or null and are forwarded by position.
     * Conversion of limit and cursor happens elsewhere.
     */
    override suspend fun getOperations(
        sessionId: String,
        userId: Int,
        dateFrom: String?,
        dateTo: String?,
        orderDirection: String?,
        operationTypeIds: String?,
        cursor: String?,
        limit: String?,
    ): OperationsResponse = runBlockAndGetData {
        userApi.operations(getSessionToCookie(sessionId), userId, dateFrom, dateTo, orderDirection, operationTypeIds, cursor, limit)
    }

    override suspend fun getProfile(sessionId: String, userId: Int): ProfileResponse = runBlockAndGetData {
        userApi.getProfile(getSessionToCookie(sessionId), userId = userId)
    }

    override suspend fun getProfileDetails(sessionId: String, userId: Int): ProfileDetailResponse = runBlockAndGetData {
        userApi.getProfileDetails(getSessionToCookie(sessionId), userId = userId)
    }

    override suspend fun getServerPublicKey(sessionId: String, userId: Int): ServerPublicKeyResponse = runBlockAndGetData {
        serverApi.getServerPublicKey(getSessionToCookie(sessionId), userId = userId)
    }

    /**
     * ping bypasses the run wrappers, so whatever commonApi.ping throws reaches the caller
     * directly, and its result is ignored.
     */
    override suspend fun ping() {
        commonApi.ping()
    }

    /**
     * The unpacked reply is discarded. Only a failure inside runBlockAndGetData is visible to the
     * caller.
     */
    override suspend fun updateUserDevice(sessionId: String, userId: Int, deviceId: String, fcmToken: String) {
        // The FCM token is nested inside FcmTokenRequest.Data, while deviceId and userId travel as
        // separate call arguments.
        runBlockAndGetData {
            userApi.updateUserDevice(
                session = getSessionToCookie(sessionId),
                userId = userId,
                deviceId = deviceId,
                fcmTokenRequest = FcmTokenRequest(
                    FcmTokenRequest.Data(fcmToken = fcmToken)
                )
            )
        }
    }
}
