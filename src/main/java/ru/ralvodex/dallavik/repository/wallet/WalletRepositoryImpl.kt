package ru.ralvodex.dallavik.repository.wallet

import com.galnedex.wallet.rx.WalletRx
import db.AppDatabase
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence
import ru.ralvodex.dallavik.data.network.servers.SparApiGate
import ru.ralvodex.dallavik.data.storage.persistence.CardPersistence
import ru.ralvodex.dallavik.data.storage.persistence.WalletPhonePersistence
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.domain.entities.wallet.DeviceInfo
import ru.ralvodex.dallavik.domain.entities.wallet.Faq
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomainModel

/**
 * Passed to wallet.getFaq as its TTL. 3600 seconds is one hour.
 */
private const val WalletFaqTtlSeconds = 3600L

class WalletRepositoryImpl @Inject constructor(
    private val wallet: WalletRx,
    private val appSchedulers: AppSchedulers,
    private val firebaseTokenPersistence: MessagingTokenPersistence,
    private val walletPhonePersistence: WalletPhonePersistence,
    private val appDatabase: AppDatabase,
    private val sparApiGate: SparApiGate,
    private val cardPersistence: CardPersistence,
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
            .map { it.toDomainModel() }
            .onErrorResumeNext { _: Throwable -> getAccount(true, source).map { Pair(it, false) } }
            .observeOn(appSchedulers.ui)
            .subscribeOn(appSchedulers.io)
    }

    /**
     * zip needs both sources to succeed, so a shown-snacks read error fails the whole call. A
     * network error falls back to the stored account, and if that read also fails the error
     * reaches the caller. snacksTimetable always comes from the local snacks table.
     */
    override fun getAccount(cached: Boolean, referrerId: String?): Single<WalletAccountResult> {
        return Single.zip(
            appDatabase.shownSnacksDao.fetch(),
            wallet.getAccount(cached, referrerId)
                .map { it.toDomainModel() }
                .onErrorResumeNext { _: Throwable ->
                    appDatabase.walletAccountResultDao.fetch()
                        .map { it.toDomainModel() }
                        .map { it.first }
                }
                .doOnSuccess {
                    // This also runs for the database fallback, so the stored phone matches
                    // whichever account is returned.
                    saveAccountPhone(it.account.phone)
                },
        ) { snacks, account ->
            account.copy(
                lastAction = account.lastAction.copy(
                    snacksTimetable = snacks.toSnacksTimetable()
                )
            )
        }
            .subscribeOn(appSchedulers.io)
    }

    /**
     * The messaging token is read first because wallet.confirmCode takes it as an argument.
     */
    override fun confirmCode(code: String, referrerId: String?): Single<WalletAccountResult> {
        return firebaseTokenPersistence.getMessagingToken()
            .flatMap { token -> wallet.confirmCode(code, token, referrerId) }
            .map { it.toDomainModel() }
    }

    override fun saveAccountPhone(phone: String) {
        walletPhonePersistence.savePhoneNumber(phone)
    }

    override fun getAccountPhone() = walletPhonePersistence.getPhoneNumber()

    override fun getUserPreview(cached: Boolean, source: String?): Single<WalletAccountResult> {
        // With no current card, an empty string is sent as the card number.
        val currentCard = cardPersistence.getCurrentCard().takeUnless { it.isEmpty() }?.fullNumber ?: ""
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
                    .doOnSuccess { saveAccountPhone(it.account.phone) },
            ) { snacks, stories, userPreview ->
                userPreview.copy(
                    lastAction = userPreview.lastAction.copy(
                        snacksTimetable = snacks.toSnacksTimetable(),
                        stories = userPreview.stories ?: stories.toStoriesPreviews()
                    )
                )
            }
                .subscribeOn(appSchedulers.io)
        }
    }

    override fun getBanner(source: String): Single<Banner> {
        // The stored pair's second value is passed to getUserPreview as its cached flag. If there
        // is no stored account row, the error reaches the caller.
        return appDatabase.walletAccountResultDao.fetch()
            .flatMap { account ->
                getUserPreview(account.second, source).map { result -> result.toDomainModel() }
            }
            .subscribeOn(appSchedulers.io)
    }

    override fun haveOtpCode(): Single<Boolean> {
        return wallet.haveOtpCode()
            .subscribeOn(appSchedulers.io)
    }

    override fun getFaq(idExpandedItem: Int?): Single<List<Faq>> {
        return wallet.getFaq(WalletFaqTtlSeconds)
            .map { it.toDomainModel(idExpandedItem) }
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
                appDatabase.clearWallet()
            }
            .subscribeOn(appSchedulers.io)
    }
}
