/*
 * Suspending contract for the wallet's server calls: login and code confirmation, user and profile
 * data, cashback, operations history, linked banks, one-time code drafts, experiments, version
 * checks, the server public key and funding info. Most calls take a session id. ping, login,
 * getUserExperiments and checkLibraryVersion take none, and getUserPreview's is nullable. Some
 * calls use @Throws to declare the ErrorMessage subtype they may raise, for Java callers.
 */
package com.galnedex.wallet.data.network

import com.galnedex.wallet.data.network.dto.AddNewBankResponse
import com.galnedex.wallet.data.network.dto.BankLinkageResult
import com.galnedex.wallet.data.network.dto.BankResponseElement
import com.galnedex.wallet.data.network.dto.CashbackInfoResponse
import com.galnedex.wallet.data.network.dto.ConfirmCodeResponse
import com.galnedex.wallet.data.network.dto.DraftCodeResponse
import com.galnedex.wallet.data.network.dto.FaqResponse
import com.galnedex.wallet.data.network.dto.FundingResponse
import com.galnedex.wallet.data.network.dto.OperationElementResponse
import com.galnedex.wallet.data.network.dto.OperationsResponse
import com.galnedex.wallet.data.network.dto.ProfileDetailResponse
import com.galnedex.wallet.data.network.dto.ProfileResponse
import com.galnedex.wallet.data.network.dto.ServerPublicKeyResponse
import com.galnedex.wallet.data.network.dto.SnackNotification
import com.galnedex.wallet.data.network.dto.SnackShownResponseData
import com.galnedex.wallet.data.network.dto.User
import com.galnedex.wallet.data.network.dto.requests.OtpCodeRequest
import com.galnedex.wallet.data.network.dto.responses.VersionDataResponse
import com.galnedex.wallet.domain.BankLinkType
import com.galnedex.wallet.domain.DeviceInfo
import unnamed.ErrorMessage

/**
 * Провайдер сетевых запросов
 */
interface NetworkService {

	suspend fun ping()

	/**
	 * Returns an Int; base phone, name, previous user id and loyalty id are optional.
	 */
	suspend fun login(
		userPhone: String,
		userBasePhone: String?,
		userName: String?,
		lastReceivedUserId: Int?,
		deviceInfo: DeviceInfo,
		loyaltyId: String?
	): Int

	/**
	 * Declared to throw ErrorMessage.Client.Authorization; it sends the code with a public key, an
	 * FCM token and optional referrer and external ids.
	 */
	@Throws(ErrorMessage.Client.Authorization::class)
	suspend fun confirmCode(
		sessionId: String,
		code: String,
		publicKey: String,
		userId: Int,
		fcmToken: String,
		referrerId: String?,
		externalId: String?
	): ConfirmCodeResponse

	/**
	 * Unlike getUser, the session id, user id and every other identifier are optional here.
	 */
	suspend fun getUserPreview(
		sessionId: String?,
		clientDatetime: String,
		userId: Int?,
		manzanaUserId: String?,
		loyaltyId: String?,
		source: String?
	): User

	suspend fun updateUserDevice(
		sessionId: String,
		userId: Int,
		deviceId: String,
		fcmToken: String
	)

	/**
	 * Returns a nullable String rather than Unit.
	 */
	suspend fun logout(
		sessionId: String,
		userId: Int
	): String?

	suspend fun getFaq(
		sessionId: String,
		userId: Int
	): FaqResponse

	/**
	 * Every parameter after userId has a default, so callers may pass only the session and user.
	 * Defaults declared in an interface apply to all implementations, which may not redeclare
	 * them.
	 */
	suspend fun getCashbackInfo(
		sessionId: String,
		userId: Int,
		parameters: Map<String, String> = emptyMap(),
		prevMonth: Int? = null,
		scenario: String? = null,
		collapsed: Boolean? = null,
		source: String? = null
	): CashbackInfoResponse

	suspend fun getProfile(
		sessionId: String,
		userId: Int
	): ProfileResponse

	suspend fun getProfileDetails(
		sessionId: String,
		userId: Int
	): ProfileDetailResponse

	/**
	 * Declared to throw BadServerResponse; the client time goes as a String.
	 */
	@Throws(ErrorMessage.Server.BadServerResponse::class)
	suspend fun getUser(
		sessionId: String,
		clientDatetime: String,
		userId: Int,
		externalId: String?,
		referrerId: String?
	): User

	suspend fun notifySnacksShown(
		sessionId: String,
		snackNotifications: List<SnackNotification>
	): SnackShownResponseData

	/**
	 * The cursor and every filter are nullable Strings.
	 */
	suspend fun getOperations(
		sessionId: String,
		userId: Int,
		cursor: String?,
		type: String?,
		partner: String?,
		datetimeStart: String?,
		datetimeFinish: String?,
		status: String?
	): OperationsResponse

	suspend fun getOperation(
		sessionId: String,
		userId: Int,
		id: Int,
		type: String
	): OperationElementResponse

	suspend fun deleteBank(
		sessionId: String,
		userId: Int,
		accountId: Int,
		bankId: Int
	)

	/**
	 * Returns a list of bank elements, whereas deleteBank returns nothing.
	 */
	@Throws(ErrorMessage.Server.BadServerResponse::class)
	suspend fun setDefaultBank(
		sessionId: String,
		userId: Int,
		accountId: Int,
		bankId: Int,
		bankLinkType: BankLinkType?
	): List<BankResponseElement>

	/**
	 * The funding sum is passed as a String, and the response may be null.
	 */
	suspend fun addNewBank(
		sessionId: String,
		userId: Int,
		accountId: Int,
		bankId: Int,
		fundingSum: String?,
		bankLinkType: BankLinkType?
	): AddNewBankResponse?

	suspend fun getBankLinkageStatus(
		sessionId: String,
		linkId: Int
	): BankLinkageResult

	/**
	 * Declared to throw BadServerResponse for Java callers.
	 */
	@Throws(ErrorMessage.Server.BadServerResponse::class)
	suspend fun getBanks(
		sessionId: String,
		userId: Int,
		accountId: Int,
		bankLinkType: BankLinkType?
	): List<BankResponseElement>

	/**
	 * Keyed by appId rather than userId; the request details travel as one OtpCodeRequest.
	 */
	suspend fun requestDraftCodes(
		sessionId: String,
		appId: Int,
		request: OtpCodeRequest
	): DraftCodeResponse

	/**
	 * Needs no session; the result may be null rather than an empty list.
	 */
	suspend fun getUserExperiments(
		strippedPhone: String,
		loyaltyId: String,
		buyerId: Int,
		deviceId: String,
		applicationVersion: String
	): List<String>?

	suspend fun checkLibraryVersion(
		buyerId: Int,
		appVersion: String,
		platform: String
	): VersionDataResponse?

	suspend fun getServerPublicKey(
		sessionId: String,
		userId: Int
	): ServerPublicKeyResponse

	/**
	 * Like getServerPublicKey, it takes only the session and user ids.
	 */
	suspend fun getFundingInfo(
		sessionId: String,
		userId: Int
	): FundingResponse
}
