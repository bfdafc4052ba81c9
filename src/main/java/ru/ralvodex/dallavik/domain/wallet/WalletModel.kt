/*
 * Declares the wallet model's contract: observable state streams, most of them carrying
 * LceStateGeneric values with Throwable errors, plus commands that start the work those streams
 * report on. Every command returns Unit, so callers learn the outcome only by subscribing to the
 * matching stream.
 */
package ru.ralvodex.dallavik.domain.wallet

import io.reactivex.Observable
import kotlin.Pair
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.domain.entities.wallet.Faq
import ru.ralvodex.dallavik.domain.entities.wallet.FormAccount
import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

/**
 * Plain string tags for screens; the source parameters of getUserPreviewFromCache and getBanner
 * are plain Strings, so nothing ties them to these values.
 */
const val MAIN_SCREEN_SOURCE = "main_screen"
const val QR_SCREEN_SOURCE = "qr_screen"

interface WalletModel {

    /**
     * Потоки состояний
     */
    val walletState: Observable<LceStateGeneric<WalletAccountResult, Throwable>>
    val confirmState: Observable<LceStateGeneric<Pair<List<FormAccount>, List<Snack>>, Throwable>>
    val authState: Observable<LceStateGeneric<Unit, Throwable>>
    val phoneNumber: Observable<String>
    val haveOtpCode: Observable<LceStateGeneric<Boolean, Throwable>>
    val qrCodeState: Observable<LceStateGeneric<String, Throwable>>
    val faqState: Observable<LceStateGeneric<List<Faq>, Throwable>>
    val clearErrorState: Observable<Unit>
    val authorizedState: Observable<LceStateGeneric<Boolean, Throwable>>
    val logoutState: Observable<Unit>
    val bannerState: Observable<LceStateGeneric<Banner, Throwable>>
    /**
     * Shares its name with the haveOtpCode stream; calling it starts the check whose result that
     * stream emits.
     */
    fun haveOtpCode()
    fun checkAuthorized()
    fun getFaq(idExpandedItem: Int? = null)
    fun login(phone: String, basePhone: String?, username: String?, debug: Boolean = false, loyaltyId: String?)
    fun logout()
    fun fetchReferrerId()
    fun confirm(code: String)
    fun fetchPhone()
    fun getWallet(cached: Boolean = false, checkReferrer: Boolean = false)
    fun getQrCode(fullCardNumber: String)
    fun reset()
    fun resetErrors()
    fun getUserPreviewFromCache(withUpdate: Boolean, source: String)
    val referrerId: Observable<String>

    fun getBanner(source: String)
}
