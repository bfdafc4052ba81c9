/*
 * Declares the wallet account operations: loading the account or a user preview, reading funding
 * info with a caller-chosen cache age, and listing, linking, defaulting, checking and deleting
 * linked banks. Every member except getUserInfo suspends, so callers must run inside a coroutine.
 */
package com.galnedex.wallet.interactors.account

import com.galnedex.wallet.domain.Bank
import com.galnedex.wallet.domain.BankAccountLinkageResult
import com.galnedex.wallet.domain.BankLinkType
import com.galnedex.wallet.domain.BankLinkageResult
import com.galnedex.wallet.domain.FundingInfo
import com.galnedex.wallet.domain.UserInfo
import com.galnedex.wallet.domain.WalletAccountResult
import java.util.concurrent.TimeUnit

interface AccountInteractor {

    suspend fun getAccount(cached: Boolean = false, referrerId: String? = null): WalletAccountResult

    suspend fun getUserPreview(
        cached: Boolean = false,
        manzanaUserId: String?,
        loyaltyId: String?,
        source: String?
    ): WalletAccountResult

    /**
     * cacheInterval and cacheUnit together set how old a cached value may be before a refresh is
     * started.
     */
    suspend fun getFundingInfo(cacheInterval: Long, cacheUnit: TimeUnit): FundingInfo

    fun getUserInfo(): UserInfo

    suspend fun getBanks(bankLinkType: BankLinkType?): List<Bank>

    suspend fun addNewBank(
        bankId: Int,
        fundingSum: String?,
        bankLinkType: BankLinkType?
    ): BankAccountLinkageResult?

    suspend fun setDefaultBank(bankId: Int, bankLinkType: BankLinkType?): List<Bank>

    suspend fun getBankLinkageStatus(linkId: Int): BankLinkageResult

    suspend fun deleteBank(bankId: Int)

}
