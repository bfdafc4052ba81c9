/*
 * Declares suspend operations for a user account: phone login and code confirmation, device
 * updates, authorization checks, profile, cashback, operation history and FAQ. Every member except
 * needUpdateUserDevice suspends, so callers must invoke them from a coroutine.
 */
package com.galnedex.wallet.interactors.user

import com.galnedex.wallet.domain.CashbackInfo
import com.galnedex.wallet.domain.DeviceInfo
import com.galnedex.wallet.domain.FaqItem
import com.galnedex.wallet.domain.OperationElement
import com.galnedex.wallet.domain.Operations
import com.galnedex.wallet.domain.Profile
import com.galnedex.wallet.domain.ProfileDetails
import com.galnedex.wallet.domain.WalletAccountResult
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.StateFlow
import unnamed.ErrorMessage

interface UserInteractor {

    /**
     * A StateFlow always holds a current value, so a new collector receives the latest flag at
     * once.
     */
    val needUpdateUserDevice: StateFlow<Boolean>

    suspend fun getProfile(): Profile

    suspend fun login(
        userPhone: String,
        userBasePhone: String?,
        userName: String?,
        deviceInfo: DeviceInfo,
        loyaltyId: String?
    ): Int

    suspend fun updateUserDevice(deviceId: String, fcmToken: String)

    suspend fun confirmCode(code: String, fcmToken: String, referrerId: String?): WalletAccountResult

    suspend fun getUserExperiments(
        phone: String, applicationVersion: String, deviceId: String?,
        loyaltyId: String, cacheInterval: Long, cacheUnit: TimeUnit
    ): List<String>

    suspend fun logout()

    suspend fun isAuthorized(): Boolean

    @Throws(ErrorMessage.Client.NotAuthorized::class)
    suspend fun requireAuthorized()

    suspend fun getProfileDetails(): ProfileDetails

    /**
     * Defaults declared here also apply when callers go through an implementation, which may not
     * redeclare them, so getCashbackInfo() with no arguments is a valid call.
     */
    suspend fun getCashbackInfo(
        parameters: Map<String, String> = mapOf(),
        prevMonth: Int? = null,
        scenario: String? = null,
        collapsed: Boolean? = null,
        source: String? = null
    ): CashbackInfo?

    suspend fun getOperations(
        cursor: String?,
        type: OperationElement.OperationType?,
        partner: String?,
        datetimeStart: String?,
        datetimeFinish: String?,
        status: OperationElement.Status?
    ): Operations?

    suspend fun getOperation(id: Int, type: OperationElement.OperationType): OperationElement?

    suspend fun getFaq(cacheInterval: Long, cacheUnit: TimeUnit): List<FaqItem>
}
