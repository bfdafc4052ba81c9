/*
 * Implements AccountInteractor on top of NetworkService and keeps shared state in
 * WalletRepository: the user id, the first account and the funding info with its fetch time.
 * getAccount or getUserPreview must run first, because the bank methods read the account id they
 * store and throw NoAccount without it. Each remote method reads the session id from
 * SessionManager and, in most cases, throws before any request when it or the user id is missing.
 * Some calls wrap the session with getSessionToCookie and others pass it unchanged. Funding info
 * is served from the repository and refreshed in the background once stale.
 */
package com.galnedex.wallet.interactors.account

import android.os.Build
import androidx.annotation.RequiresApi
import com.galnedex.wallet.data.manager.externalid.ExternalIdManager
import com.galnedex.wallet.data.manager.session.SessionManager
import com.galnedex.wallet.data.network.NetworkService
import com.galnedex.wallet.data.network.getSessionToCookie
import com.galnedex.wallet.data.repository.WalletRepository
import com.galnedex.wallet.domain.Bank
import com.galnedex.wallet.domain.BankAccountLinkageResult
import com.galnedex.wallet.domain.BankLinkType
import com.galnedex.wallet.domain.BankLinkageResult
import com.galnedex.wallet.domain.FundingInfo
import com.galnedex.wallet.domain.UserInfo
import com.galnedex.wallet.domain.WalletAccountResult
import com.galnedex.wallet.domain.toBank
import com.galnedex.wallet.domain.toBankAccountLinkageResult
import com.galnedex.wallet.domain.toBankLinkageResult
import com.galnedex.wallet.domain.toFundingInfo
import com.galnedex.wallet.domain.toResult
import com.galnedex.wallet.domain.toWalletAccount
import com.galnedex.wallet.interactors.user.UserInteractor
import com.galnedex.wallet.kt.utils.WalletScopes
import com.galnedex.wallet.utils.isCacheValid
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import unnamed.ErrorMessage
import java.util.Locale

/**
 * Locale used to format the client timestamps sent by getAccount and getUserPreview.
 */
val russianLocale = Locale("ru", "RU")

class AccountInteractorImpl(
    val networkService: NetworkService,
    val walletRepository: WalletRepository,
    val sessionManager: SessionManager,
    val userInteractor: UserInteractor,
    private val externalIdManager: ExternalIdManager
) : AccountInteractor {
    // Returns Exists when the repository holds a user id and NotExists otherwise, with no network
    // call.
    override fun getUserInfo(): UserInfo =
        walletRepository.userId?.let(UserInfo::Exists) ?: UserInfo.NotExists

    @RequiresApi(Build.VERSION_CODES.O)
    override suspend fun getAccount(cached: Boolean, referrerId: String?): WalletAccountResult {
        if (cached)
            return walletRepository.account.toResult()

        if (!userInteractor.isAuthorized())
            throw ErrorMessage.Client.NotAuthorized("Not authorized")

        // A passing isAuthorized is taken to mean both values are present; if either is null, !!
        // throws NullPointerException.
        val sessionId = sessionManager.sessionId!!
        val userId: Int = walletRepository.userId!!
        // Current device time with its zone offset, such as T12:00:00+03:00, or Z when the offset
        // is zero.
        val clientDate: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", russianLocale)
            .format(Calendar.getInstance(TimeZone.getDefault()).time)

        val shouldClearTimestamp = "getAccount"
        val currentTimestamp = externalIdManager.getExternalId(shouldClearTimestamp)
        // The id is always fetched under the key "getAccount", but it is sent only when referrerId
        // is non-null and non-blank.
        val externalIdWithTimestamp = if (referrerId.isNullOrBlank()) null
        else currentTimestamp

        val result = networkService.getUser(
            sessionId = sessionId,
            clientDatetime = clientDate,
            userId = userId,
            externalId = externalIdWithTimestamp,
            referrerId = referrerId
        )
        // Runs only after getUser returns, so if the request throws, the id under this key is not
        // cleared.
        externalIdManager.clearCachedId(shouldClearTimestamp)
        val accounts = result.accounts
        // A null or empty account list counts as a failure here, unlike in getUserPreview.
        if (accounts.isNullOrEmpty())
            throw ErrorMessage.Server.BadServerResponse("No account for this user")

        return result.toWalletAccount().also { // todo расширить модель, когда столкнемся с несколькими аккаунтами
            // Only the first account is kept, and the bank and form calls read their account id
            // from it.
            walletRepository.account = it.accounts?.firstOrNull()
        }
    }

    // Unlike getAccount, this skips the authorization check and passes a null session or user id
    // through to the request.
    override suspend fun getUserPreview(cached: Boolean, manzanaUserId: String?, loyaltyId: String?, source: String?): WalletAccountResult {
        if (cached)
            return walletRepository.account.toResult()

        val sessionId = sessionManager.sessionId
        val userId: Int? = walletRepository.userId
        val clientDate: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", russianLocale)
            .format(Calendar.getInstance(TimeZone.getDefault()).time)

        val result = networkService.getUserPreview(
            sessionId = sessionId,
            clientDatetime = clientDate,
            userId = userId,
            manzanaUserId = manzanaUserId,
            loyaltyId = loyaltyId,
            source = source,
        )
        // Clears the same key that getAccount reads, even though no external id is sent here.
        externalIdManager.clearCachedId("getAccount")

        return result.toWalletAccount().also { // todo расширить модель, когда столкнемся с несколькими аккаунтами
            // When the response has no accounts, this stores null, so later bank calls throw
            // NoAccount.
            walletRepository.account = it.accounts?.firstOrNull()
        }
    }

    override suspend fun deleteBank(bankId: Int) {
        // Checks run in the order session, user, account, each with its own error type, and all
        // come before the request.
        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()
        val userId: Int = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()
        val accountId = walletRepository.account?.id ?: throw ErrorMessage.Client.NoAccount()

        networkService.deleteBank(
            sessionId = getSessionToCookie(sessionId),
            userId = userId,
            accountId = accountId,
            bankId = bankId,
        )
    }

    override suspend fun getBankLinkageStatus(linkId: Int): BankLinkageResult {
        // Needs only a session, not a user or an account.
        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()

        return networkService.getBankLinkageStatus(
            sessionId = sessionId,
            linkId = linkId
        ).toBankLinkageResult()
    }

    override suspend fun getBanks(bankLinkType: BankLinkType?): List<Bank> {
        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()
        val userId: Int = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()
        val accountId = walletRepository.account?.id ?: throw ErrorMessage.Client.NoAccount()

        return networkService.getBanks(
            sessionId = sessionId,
            userId = userId,
            accountId = accountId,
            bankLinkType = bankLinkType
        ).map { it.toBank() }
    }

    override suspend fun getFundingInfo(cacheInterval: Long, cacheUnit: TimeUnit): FundingInfo {
        // With nothing cached, the fetch runs in the caller's coroutine, so its errors reach the
        // caller.
        val cached = walletRepository.fundingInfo ?: return fetchFundingInfo()
        // A missing timestamp is passed as 0L.
        if (!isCacheValid(walletRepository.fundingInfoTimestamp ?: 0L, cacheInterval, cacheUnit))
            // The stale value is still returned at once, and only a later call sees the refreshed
            // one.
            WalletScopes.io.launch {
                // background refresh; failures are ignored and the cached value is returned
                try {
                    fetchFundingInfo()
                } catch (e: Exception) {
                }
            }

        return cached
    }

    // This is public but not part of the interface, and it is the only code here that writes
    // fundingInfo and its timestamp.
    suspend fun fetchFundingInfo(): FundingInfo {
        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()
        val userId: Int = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()

        return networkService.getFundingInfo(
            sessionId = sessionId,
            userId = userId,
        ).toFundingInfo().also {
            walletRepository.fundingInfo = it
            // Epoch milliseconds of this fetch, which getFundingInfo checks for age.
            walletRepository.fundingInfoTimestamp = Calendar.getInstance().timeInMillis
        }
    }

    override suspend fun setDefaultBank(bankId: Int, bankLinkType: BankLinkType?): List<Bank> {
        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()
        val userId: Int = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()
        val accountId = walletRepository.account?.id ?: throw ErrorMessage.Client.NoAccount()

        // Returns the bank list from this response, already mapped to Bank.
        return networkService.setDefaultBank(
            sessionId = getSessionToCookie(sessionId),
            userId = userId,
            accountId = accountId,
            bankId = bankId,
            bankLinkType = bankLinkType,
        ).map { it.toBank() }
    }

    override suspend fun addNewBank(
        bankId: Int,
        fundingSum: String?,
        bankLinkType: BankLinkType?,
    ): BankAccountLinkageResult? {
        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()
        val userId: Int = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()
        val accountId = walletRepository.account?.id ?: throw ErrorMessage.Client.NoAccount()

        // A null response yields null rather than an error.
        return networkService.addNewBank(
            sessionId = getSessionToCookie(sessionId),
            userId = userId,
            accountId = accountId,
            bankId = bankId,
            fundingSum = fundingSum,
            bankLinkType = bankLinkType,
        )?.toBankAccountLinkageResult()
    }
}
