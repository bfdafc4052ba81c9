/*
 * Declares the wallet account contract: QR generation, account and user-preview loading, code
 * confirmation, banner, FAQ, ping, login, logout and the stored phone. Every call returns a Single
 * or Completable except the two phone accessors, which are synchronous.
 */
package ru.ralvodex.dallavik.repository.wallet

import io.reactivex.Completable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.domain.entities.wallet.DeviceInfo
import ru.ralvodex.dallavik.domain.entities.wallet.Faq
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

interface WalletRepository {

    fun generateQrString(loyaltyId: String): Single<String>

    fun getAccountFromDb(source: String?): Single<Pair<WalletAccountResult, Boolean>>

    /**
     * referrerId defaults to null, so callers without a referrer may omit it.
     */
    fun getAccount(cached: Boolean, referrerId: String? = null): Single<WalletAccountResult>

    fun getUserPreview(cached: Boolean, source: String?): Single<WalletAccountResult>

    fun confirmCode(code: String, referrerId: String?): Single<WalletAccountResult>

    fun getBanner(source: String): Single<Banner>

    fun haveOtpCode(): Single<Boolean>

    /**
     * idExpandedItem may be null, and it is passed along with the request.
     */
    fun getFaq(idExpandedItem: Int?): Single<List<Faq>>

    fun ping(): Completable

    fun login(
        userPhone: String,
        userBasePhone: String?,
        userName: String?,
        loyaltyId: String?,
        deviceInfo: DeviceInfo
    ): Single<Int>

    fun logout(): Completable

    fun isAuthorized(): Single<Boolean>

    fun saveAccountPhone(phone: String)
    fun getAccountPhone(): String
}
