package ru.ralvodex.dallavik.repository.wallet

import com.galnedex.wallet.rx.WalletRx
import db.AppDatabase
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.HttpException
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence
import ru.ralvodex.dallavik.data.network.servers.SparApiGate
import ru.ralvodex.dallavik.data.storage.db.models.ShownSnackDB
import ru.ralvodex.dallavik.data.storage.db.models.WalletAccountResultDB
import ru.ralvodex.dallavik.data.storage.persistence.CardPersistence
import ru.ralvodex.dallavik.data.storage.persistence.WalletPhonePersistence
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.domain.entities.wallet.DeviceInfo
import ru.ralvodex.dallavik.domain.entities.wallet.Faq
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomainModel
import unnamed.ErrorMessage

/**
 * Passed to wallet.getFaq as its TTL. 3600 seconds is one hour.
 */
private const val WalletFaqTtlSeconds = 3600L

class WalletRepositoryImpl @Inject constructor(
    internal val wallet: WalletRx,
    internal val appSchedulers: AppSchedulers,
    private val firebaseTokenPersistence: MessagingTokenPersistence,
    private val walletPhonePersistence: WalletPhonePersistence,
    internal val appDatabase: AppDatabase,
    private val sparApiGate: SparApiGate,
    internal val cardPersistence: CardPersistence,
) : WalletRepository {

    override fun generateQrString(loyaltyId: String): Single<String> {
        return wallet.generateQRString(loyaltyId)
            .subscribeOn(appSchedulers.io)
    }

    /**
     * Any database error, such as a missing row, falls back to getAccount(true, source). The
     * source is passed there as referrerId. Results are delivered on the ui scheduler.
     */
    override fun getAccountFromDb(source: String?): Single<Pair<WalletAccountResult, Boolean>> {
        return appDatabase.walletAccountResultDao.fetch()
            .map { Pair(it.walletAccountResult, false) }
            .onErrorResumeNext { _: Throwable -> getAccount(true, source).map { Pair(it, false) } }
            .observeOn(appSchedulers.ui)
            .subscribeOn(appSchedulers.io)
    }

    /**
     * zip needs both sources to succeed, so a shown-snacks read error fails the whole call. A
     * fetched account is stored under ACCOUNT. Snacks already shown on this device are dropped.
     */
    override fun getAccount(cached: Boolean, referrerId: String?): Single<WalletAccountResult> {
        return Single.zip(
            appDatabase.shownSnacksDao.fetch(),
            wallet.getAccount(cached, referrerId)
                .map { it.toDomainModel() }
                .doOnSuccess {
                    appDatabase.walletAccountResultDao.replace(it, WalletAccountResultDB.CacheFrom.ACCOUNT)
                }
                .onErrorResumeNext { error: Throwable -> accountErrorResult(error) },
        ) { snacks, account ->
            account.withoutShownSnacks(snacks)
        }
            .subscribeOn(appSchedulers.io)
    }

    /**
     * NotAuthorized and NoAccount become successful results carrying a status. The status is
     * cached before it is emitted, so readers of the cache see the same answer as subscribers.
     * Only HTTP 500 is turned into AccessDenied with a user-facing message; every other error
     * reaches the subscriber unchanged.
     */
    private fun accountErrorResult(error: Throwable): Single<WalletAccountResult> {
        val response = when (error) {
            is ErrorMessage.Client.NotAuthorized -> WalletAccountResponse.NOT_AUTHORIZED
            is ErrorMessage.Client.NoAccount -> WalletAccountResponse.NOT_FOUND
            is HttpException -> return if (error.code() == 500) {
                Single.error(ErrorMessage.Client.AccessDenied("Не удалось загрузить данные кошелька"))
            } else {
                Single.error(error)
            }
            else -> return Single.error(error)
        }
        val result = WalletAccountResult(
            wallet = null,
            response = response,
            message = null,
            bankLinkType = BankLinkType.ME_2_ME
        )
        // Overwrites the cached result stored under ACCOUNT, so a stale account entry does not
        // survive the status.
        appDatabase.walletAccountResultDao.replace(result, WalletAccountResultDB.CacheFrom.ACCOUNT)
        return Single.just(result)
    }

    /**
     * The messaging token is read first because wallet.confirmCode takes it as an argument.
     */
    override fun confirmCode(code: String, referrerId: String?): Single<WalletAccountResult> {
        return firebaseTokenPersistence.messagingToken
            .flatMap { token -> wallet.confirmCode(code, token, referrerId).subscribeOn(appSchedulers.io) }
            .map { it.toDomainModel() }
    }

    override fun saveAccountPhone(phone: String) {
        walletPhonePersistence.savePhoneNumber(phone)
    }

    override fun getAccountPhone() = walletPhonePersistence.phoneNumber

    override fun getUserPreview(cached: Boolean, source: String?): Single<WalletAccountResult> {
        // With no current card, an empty string is sent as the card number.
        val currentCard = cardPersistence.currentCard.takeUnless { it.isEmpty() }?.fullNumber ?: ""
        // Built inside sparApiGate.onlyAuthorized, which supplies authorized.contactId for the
        // request.
        return sparApiGate.onlyAuthorized { authorized, _ ->
            val shownSnacks = appDatabase.shownSnacksDao.fetch()
            val shownStories = appDatabase.shownStoriesDao.fetch()
            Single.zip(
                shownSnacks,
                shownStories,
                wallet.getUserPreview(cached, authorized.contactId, currentCard, source)
                    .map { it.toDomainModel() }
                    .doOnSuccess {
                        appDatabase.walletAccountResultDao.replace(it, WalletAccountResultDB.CacheFrom.USER_PREVIEW)
                    },
            ) { snacks, stories, userPreview ->
                // The required story is dropped when it was already seen.
                val shownStoryIds = stories.map { it.id }
                userPreview.withoutShownSnacks(snacks).copy(
                    requiredStory = userPreview.requiredStory.takeUnless { it in shownStoryIds }
                )
            }
                .subscribeOn(appSchedulers.io)
        }
    }

    /**
     * A stored user preview with a banner supplies it; otherwise a fresh preview is loaded and
     * its banner taken. If there is no stored account row, or the fresh preview has no banner,
     * the error reaches the caller.
     */
    override fun getBanner(source: String): Single<Banner> {
        return appDatabase.walletAccountResultDao.fetch()
            .flatMap { stored ->
                val storedBanner = stored.walletAccountResult.banner
                if (stored.cacheFrom == WalletAccountResultDB.CacheFrom.USER_PREVIEW && storedBanner != null) {
                    Single.just(storedBanner)
                } else {
                    getUserPreview(false, source)
                        .filter { it.banner != null }
                        .map { it.banner!! }
                        .toSingle()
                }
            }
            .subscribeOn(appSchedulers.io)
    }

    override fun haveOtpCode(): Single<Boolean> {
        return wallet.haveOtpCode()
            .subscribeOn(appSchedulers.io)
    }

    override fun getFaq(idExpandedItem: Int?): Single<List<Faq>> {
        return wallet.getFaq(WalletFaqTtlSeconds)
            .map { it.toDomain(idExpandedItem) }
            .subscribeOn(appSchedulers.io)
    }

    override fun ping(): Completable {
        return wallet.ping().subscribeOn(appSchedulers.io)
    }

    override fun isAuthorized(): Single<Boolean> {
        return wallet.isAuthorized()
    }

    override fun login(
        userPhone: String,
        userBasePhone: String?,
        userName: String?,
        loyaltyId: String?,
        deviceInfo: DeviceInfo,
    ): Single<Int> {
        return wallet.login(
            userPhone,
            userBasePhone,
            "",
            com.galnedex.wallet.domain.DeviceInfo(
                deviceInfo.id,
                deviceInfo.platform,
                deviceInfo.vendor,
                deviceInfo.store,
                deviceInfo.model,
                deviceInfo.pushToken,
                deviceInfo.smsHash
            ),
            loyaltyId
        )
            .subscribeOn(appSchedulers.io)
    }

    override fun logout(): Completable {
        return wallet.logout()
            .onErrorComplete()
            .doOnComplete {
                // The stored account and the shown snacks belong to the logged-out wallet.
                appDatabase.run {
                    walletAccountResultDao.clearAll()
                    shownSnacksDao.clear()
                }
            }
            .subscribeOn(appSchedulers.io)
    }
}

/**
 * Snacks and unread snack ids already shown on this device are dropped. Null snacks stay null,
 * while snacks with null items get an empty list; a null unread id list stays null.
 */
private fun WalletAccountResult.withoutShownSnacks(shownSnacks: List<ShownSnackDB>): WalletAccountResult {
    val shownSnackIds = shownSnacks.map { it.snack_id }
    return copy(
        snacks = snacks?.copy(items = snacks.items.filter { it.id !in shownSnackIds }),
        unreadSnackId = unreadSnackId?.filter { it !in shownSnackIds }
    )
}
