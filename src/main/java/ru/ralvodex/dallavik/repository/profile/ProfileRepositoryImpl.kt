/*
 * Serves profile, card, loyalty, notification, feedback and account-form data by combining
 * authorized calls through two API gates, a middleware server, the account and card persistences
 * and a database cache. Status info and profile levels are read cache-first: the database is
 * tried, and an empty table triggers a sync that clears and refills it. A full profile is built by
 * zipping the profile call with the cards call, then stored through cacheProfile; on failure the
 * stored profile is returned instead. Most smartKit calls pass the platform, the app version and
 * the session, user and client ids taken from the gate's state, and many switch to the io
 * scheduler.
 */
package ru.ralvodex.dallavik.repository.profile

import com.galnedex.wallet.data.manager.externalid.ExternalIdManager
import com.galnedex.wallet.data.network.dto.requests.toDTO
import db.AppDatabase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.File
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.app.AppInfo
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence
import ru.ralvodex.dallavik.data.network.sessionToCookie
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareFeedbackRequestNM
import ru.ralvodex.dallavik.data.network.models.profile.AddLoyaltyCardRequest
import ru.ralvodex.dallavik.data.network.models.profile.AttachCardRequestNM
import ru.ralvodex.dallavik.data.network.models.profile.BlockCardRequestNM
import ru.ralvodex.dallavik.data.network.models.profile.SendNotificationsSettingSchedule
import ru.ralvodex.dallavik.data.network.models.profile.SendNotificationsSettingsData
import ru.ralvodex.dallavik.data.network.models.profile.SendNotificationsSettingsPush
import ru.ralvodex.dallavik.data.network.models.profile.SendNotificationsSettingsRequest
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.data.network.servers.SmartKitApiGate
import ru.ralvodex.dallavik.data.network.servers.SparApiGate
import ru.ralvodex.dallavik.data.storage.persistence.CardPersistence
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountPersistence
import ru.ralvodex.dallavik.domain.entities.fullCardNumber
import ru.ralvodex.dallavik.domain.entities.toStatusCode
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressItems
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.Feedback
import ru.ralvodex.dallavik.domain.entities.profile.NotificationSettings
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.ProfileBenefits
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.domain.entities.profile.ProfileLevel
import ru.ralvodex.dallavik.domain.entities.wallet.forms.DeleteAccountStatus
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Form
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft
import ru.ralvodex.dallavik.repository.datamappers.profile.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.profile.toNetworkModel
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain

/**
 * Keeps no mutable state of its own; every cached value lives in the persistences or the database
 * passed in, so several instances share the same cache.
 */
class ProfileRepositoryImpl @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val sparApiGate: SparApiGate,
    private val smartKitApiGate: SmartKitApiGate,
    internal val cardPersistence: CardPersistence,
    internal val middlewareServer: MiddlewareServer,
    private val externalIdManager: ExternalIdManager,
    internal val appDatabase: AppDatabase,
    private val appInfo: AppInfo,
    internal val accountPersistence: AccountPersistence,
    private val firebaseTokenPersistence: MessagingTokenPersistence
) : ProfileRepository {

    // Stores the profile and its first card as the current card
    internal fun cacheProfile(profile: Profile) {
        // The profile is stored even when it has no cards.
        accountPersistence.setCachedProfile(profile)
        // A null or empty card list leaves cardPersistence untouched, so the previously stored
        // card stays current.
        profile.cards?.firstOrNull()?.let { card ->
            cardPersistence.setCard(card.toCard(profile))
        }
    }

    /**
     * Returns the domain model of the very entity it stored, so the caller sees exactly what a
     * later fetchStatusInfo will read.
     */
    override fun synchProfileInfoStatus(): Single<ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo> =
        middlewareServer.fetchProfileStatus()
            .map { status ->
                // The fetched status replaces the stored one, so fetchStatusInfo reads it next time.
                val entity = status.toDB()
                appDatabase.profileStatusInfoDao.run {
                    // Clearing before adding keeps at most one row, which is the row
                    // fetchStatusInfo takes with first().
                    clear()
                    add(entity)
                }
                entity.toDomainModel()
            }
            .subscribeOn(appSchedulers.io)

    override fun synchProfileLevels(): Single<List<ProfileLevel>> =
        middlewareServer.fetchProfileLevels()
            .map { levels -> levels.map { it.toDB() } }
            .map { entities ->
                appDatabase
                    .profileLevelsDao
                    .run {
                        // Clearing first makes the table mirror the latest server list; a server
                        // list of two levels replacing five cached ones leaves exactly two rows.
                        clear()
                        addAll(entities)
                    }
                entities
            }
            .map { entities -> entities.map { it.toDomainModel() } }
            .subscribeOn(appSchedulers.io)

    override fun fetchStatusInfo(): Single<ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo> =
        appDatabase
            .profileStatusInfoDao
            .get()
            .flatMap { entities ->
                if (entities.isEmpty()) {
                    // An empty table means nothing was synced yet, so the network result is
                    // fetched, stored and returned in one step.
                    synchProfileInfoStatus()
                } else {
                    Single.just(entities.first().toDomainModel())
                }
            }
            .subscribeOn(appSchedulers.io)

    override fun fetchProfileLevels(): Single<List<ProfileLevel>> =
        appDatabase.profileLevelsDao
            .fetchAll()
            .map { entities -> entities.map { it.toDomainModel() } }
            .flatMap { profileLevels: List<ProfileLevel> ->
                if (profileLevels.isEmpty()) {
                    // If the server itself returns no levels, the table stays empty and every call
                    // here goes to the network again.
                    synchProfileLevels()
                } else {
                    Single.just(profileLevels)
                }
            }
            .subscribeOn(appSchedulers.io)

    /**
     * The cache is used only when fromCache is true and a profile is already cached. Otherwise the
     * profile is rebuilt from the member data (user/general) plus the fetched cards. Any failure
     * then falls back to whatever profile is cached.
     */
    override fun fetchProfile(fromCache: Boolean): Single<Profile> =
        if (accountPersistence.getCachedProfile() != null && fromCache) {
            // Relies on the cached profile still being present after the check above; the !!
            // throws if it is not.
            Single.just(accountPersistence.getCachedProfile()!!)
        } else {
            // Zip emits only when both the profile call and the cards call succeed; if either
            // fails nothing is cached and onErrorReturn below takes over, rethrowing the original
            // error when no profile is cached.
            smartKitApiGate.onlyAuthorized { state, api ->
                Single.zip(
                    api.getProfile(appInfo.getPlatform(), appInfo.getAppVersion(true), state.sessionId, state.userId, state.clientId)
                        .map { it.toDomainModel() },
                    getProfileCards(),
                    BiFunction { profile: Profile, cards: List<Profile.ProfileCard> -> profile.copy(cards = cards) }
                ).doOnSuccess {
                    // Caching runs only after both calls succeed, and the profile stored carries
                    // the cards from getProfileCards rather than any cards the profile mapping
                    // produced.
                    cacheProfile(it)
                }
            }
                .onErrorReturn { accountPersistence.getCachedProfile() ?: throw it }
        }

    /**
     * The flatMap into Single.just only converts the response with toForm; errors from the call
     * pass through unchanged.
     */
    override fun getProfileForm(scenarios: String): Single<Form> =
        smartKitApiGate.onlyAuthorized { state, api ->
            api.getProfileForm(
                appInfo.getPlatform(),
                appInfo.getAppVersion(true),
                state.sessionId.sessionToCookie,
                state.userId,
                state.clientId,
                scenarios
            ).flatMap { response ->
                Single.just(response.toForm())
            }
                .subscribeOn(appSchedulers.io)
        }

    /**
     * Writes to local storage synchronously and makes no network call, unlike addLoyaltyCard.
     */
    override fun saveLoyaltyCard(number: String) {
        cardPersistence.setLoyaltyCard(number)
    }


    /**
     * Only the push schedule's from and to times go in the body; the settings version is sent as
     * its own argument, and the response value is dropped by ignoreElement.
     */
    override fun sendNotificationSettings(notificationSettings: NotificationSettings): Completable =
        smartKitApiGate.onlyAuthorized { state, api ->
            return@onlyAuthorized api.sendNotificationsSettings(
                appInfo.getPlatform(),
                appInfo.getAppVersion(true),
                state.sessionId.sessionToCookie,
                state.userId,
                state.clientId,
                notificationSettings.version,
                SendNotificationsSettingsRequest(
                    data = SendNotificationsSettingsData(
                        push = SendNotificationsSettingsPush(
                            (SendNotificationsSettingSchedule(
                                fromTime = notificationSettings.fromTime,
                                toTime = notificationSettings.toTime
                            ))
                        )
                    )
                )
            )
        }
            .ignoreElement()
            .subscribeOn(appSchedulers.io)


    /**
     * Runs on the io scheduler from request building through the send, because subscribeOn applies
     * to the whole chain.
     */
    override fun sendFeedback(feedback: Feedback): Completable =
        Single.fromCallable {
            // The request is built inside fromCallable, so it is created on subscription and any
            // exception becomes the Completable's error.
            // A null picture list sends no attachments; each picture goes as one "image"
            // attachment.
            MiddlewareFeedbackRequestNM(
                MiddlewareFeedbackRequestNM.Data(
                    feedback.title,
                    feedback.firstName,
                    feedback.email,
                    feedback.description,
                    feedback.picture
                        ?.map { MiddlewareFeedbackRequestNM.Data.Attachment("image", it) }
                        ?: emptyList()
                )
            )
        }
            .flatMapCompletable { middlewareServer.sendFeedback(it) }
            .subscribeOn(appSchedulers.io)


    /**
     * Uploads the file and emits whatever string the middleware returns for it.
     */
    override fun sendFeedbackFile(file: File): Single<String> {
        return middlewareServer
            .sendFeedbackFile(file)
            .subscribeOn(appSchedulers.io)
    }

    /**
     * Keeps only each topic's name, in the order the response lists them.
     */
    override fun getSupportTopics(): Single<List<String>> =
        smartKitApiGate.onlyAuthorized { state, api ->
            api.getSupportTopics(
                appInfo.getPlatform(),
                appInfo.getAppVersion(true),
                state.sessionId.sessionToCookie,
                state.userId,
                state.clientId
            )
        }
            .map { response -> response.data.topics.map { it.name } }
            .subscribeOn(appSchedulers.io)


    /**
     * Uses the spar gate, identifying the user by contactId, and expands the number with
     * fullCardNumber before sending; no subscribeOn is applied here.
     */
    override fun attachCard(cardNumber: String): Completable =
        sparApiGate.onlyAuthorized { state, api ->
            return@onlyAuthorized api.attachCard(
                AttachCardRequestNM(
                    SessionId = state.sessionId,
                    Id = state.contactId,
                    CardNumber = cardNumber.fullCardNumber
                )
            )
        }.ignoreElement()

    /**
     * Forces a network profile fetch, but fetchProfile already falls back to the cached profile on
     * failure. For example, offline with a cached profile holding cards, the first cached card is
     * returned; a profile without cards falls back to the stored card.
     */
    override fun getNetworkCard(): Single<Card> =
        fetchProfile(false)
            .flatMap { profile ->
                profile.cards?.firstOrNull()?.let { Single.just(it.toCard(profile)) }
                    ?: cardPersistence.card()
            }
            .onErrorResumeNext {
                // Any error on the path above is answered with the stored card; if reading it also
                // fails, that error reaches the caller.
                cardPersistence.card()
            }

    override fun deleteAccount(): Single<DeleteAccountStatus> = smartKitApiGate.onlyAuthorized { state, api ->
        api.deleteAccount(
            appInfo.getPlatform(),
            appInfo.getAppVersion(true),
            state.sessionId.sessionToCookie,
            state.clientId,
            state.userId
        )
    }
        .map { it.toDomain() }
        .onErrorReturn {
            // Every error, including network failures, maps to Error, so callers cannot tell the
            // two apart.
            DeleteAccountStatus.Error
        }
        .subscribeOn(appSchedulers.io)

    /**
     * A response value that is null or not numeric reaches toStatusCode as null. Only a BLOCK
     * result is returned directly; any other code is checked again against the profile.
     */
    override fun blockCard(cardId: String): Single<Profile.CardStatusCode> =
        sparApiGate.onlyAuthorized { state, api ->
            val sessionId = state.sessionId
            // The spar gate's contactId identifies the user here, not userId.
            val contactId = state.contactId

            api.blockCard(
                BlockCardRequestNM(
                    sessionId,
                    cardId,
                    contactId
                )
            )
                .map { it.value?.toIntOrNull().toStatusCode() }
                .flatMap { code ->
                    if (code == Profile.CardStatusCode.BLOCK) {
                        Single.just(code)
                    } else {
                        // Calls fetchProfile with its default argument and reads the first card's
                        // status; a profile with no cards makes the !! fail the Single with a
                        // NullPointerException.
                        fetchProfile().map { it.cards?.firstOrNull()!!.statusCode }
                    }
                }
        }

    /**
     * Goes straight to the middleware with no auth gate, no caching and no scheduler switch.
     */
    override fun fetchBenefits(): Single<ProfileBenefits> =
        middlewareServer.fetchBenefits()
            .map { it.toDomainModel() }

    override fun updateProfile(profile: Profile): Completable =
        smartKitApiGate.onlyAuthorized { state, api ->
            api.updateProfile(
                profile.toNetworkModel(
                    id = state.userId.toString(),
                    session = state.sessionId
                )
            )
                .doOnSuccess {
                    // Caches the profile that was sent, not a server copy, and cacheProfile also
                    // replaces the stored card with that profile's first card.
                    cacheProfile(profile)
                }
        }.ignoreElement()


    /**
     * Registers the card on the server only; the local loyalty number stored by saveLoyaltyCard is
     * not changed.
     */
    override fun addLoyaltyCard(number: String): Completable =
        smartKitApiGate.onlyAuthorized { state, api ->
            return@onlyAuthorized api.addLoyaltyCard(
                appInfo.getPlatform(),
                appInfo.getAppVersion(true),
                state.sessionId.sessionToCookie,
                state.clientId,
                state.userId,
                AddLoyaltyCardRequest(
                    data = AddLoyaltyCardRequest.Data(card = (AddLoyaltyCardRequest.Card(id = number)))
                )
            )
        }.ignoreElement()

    /**
     * Emits the messaging token held in persistence; no network call is made here.
     */
    override fun getToken(): Single<String> =
        firebaseTokenPersistence.messagingToken

    override fun getCachedCard(): Single<Card> {
        return cardPersistence.card()
    }

    override fun getLoyaltyCard(): Single<String> {
        return cardPersistence.loyaltyCardNumber()
    }

    /**
     * The gate is used only for its authorization step; its state and api are ignored and the data
     * comes from the middleware.
     */
    override fun getLoyaltyProgress(): Single<LoyaltyProgressItems> =
        smartKitApiGate.onlyAuthorized { _, _ ->
            middlewareServer
                .getLoyaltyProgress()
                .map {
                    // Missing params give the empty set of blocks.
                    it.data.params.orEmpty().toDomainModel()
                }
        }

    /**
     * As with loyalty progress, the gate only guards the call and the middleware supplies the
     * string.
     */
    override fun getLoyaltyStatusInfo(): Single<String> =
        smartKitApiGate.onlyAuthorized { _, _ ->
            middlewareServer.getLoyaltyStatusInfo()
        }

    /**
     * Also feeds the zip in fetchProfile, so an error here makes a fresh profile fetch fall back
     * to the cache.
     */
    override fun getProfileCards(): Single<List<Profile.ProfileCard>> =
        smartKitApiGate.onlyAuthorized { _, _ ->
            middlewareServer
                .getCards()
                .map { cards ->
                    // A missing data block or card list gives no cards.
                    cards.data?.cards.orEmpty().map { it.toDomainModel() }
                }
        }

    /**
     * Blank values are dropped before sending: {1 to "Ann", 2 to " "} sends only field 1. formId
     * goes as the version and may be null, and the external id is requested under the "getAccount"
     * key.
     */
    override fun sendDraftForm(
        values: Map<Int, String>,
        formId: Int?,
        type: String
    ): Single<FormDraft> {
        return smartKitApiGate.onlyAuthorized { state, api ->
            return@onlyAuthorized api.sendFormDraft(
                platform = appInfo.getPlatform(),
                versionHeader = appInfo.getAppVersion(true),
                sessionId = state.sessionId.sessionToCookie,
                userId = state.userId,
                clientId = state.clientId,
                externalId = externalIdManager.getExternalId("getAccount"),
                version = formId,
                type = type,
                fieldsDraftRequest = values.filter { it.value.isNotBlank() }.toDTO()
            ).map { it.toFormDraftEntity() }
                .map { it.toDraftForm() }
                .subscribeOn(appSchedulers.io)
        }
    }

    /**
     * Builds the request exactly as sendDraftForm does, with the same blank filtering and external
     * id, but posts to the commit endpoint; the result is mapped to the same FormDraft.
     */
    override fun sendCommitForm(
        values: Map<Int, String>,
        formId: Int?,
        type: String
    ): Single<FormDraft> {
        return smartKitApiGate.onlyAuthorized { state, api ->
            return@onlyAuthorized api.sendFormCommit(
                platform = appInfo.getPlatform(),
                versionHeader = appInfo.getAppVersion(true),
                sessionId = state.sessionId.sessionToCookie,
                userId = state.userId,
                clientId = state.clientId,
                externalId = externalIdManager.getExternalId("getAccount"),
                version = formId,
                type = type,
                fieldsDraftRequest = values.filter { it.value.isNotBlank() }.toDTO()
            ).map { it.toFormDraftEntity() }
                .map { it.toDraftForm() }
                .subscribeOn(appSchedulers.io)
        }
    }

}
