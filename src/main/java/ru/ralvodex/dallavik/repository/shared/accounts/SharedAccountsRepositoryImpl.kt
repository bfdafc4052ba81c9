/*
 * Implements the shared-account repository by passing most calls straight to MiddlewareServer and
 * keeping two local copies: notifications in the AppDatabase notification table and the account in
 * AccountPersistence. The notifications stream refreshes that table from the server and falls back
 * to it on error, while the read-flag methods and getCachedNotifications use only the table.
 * getSharedAccount reads or refreshes the persisted account, and setChecksView edits it before
 * telling the server. Several streams are built once, as properties, at construction and reused on
 * each subscription.
 */
package ru.ralvodex.dallavik.repository.shared.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import db.AppDatabase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationNM
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationSendResponseNM
import ru.ralvodex.dallavik.data.network.models.invitations.SharedAccountMemberNM
import ru.ralvodex.dallavik.data.network.models.middleware.NotificationCustomFieldsNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.data.storage.db.models.NotificationDB
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountDB
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountPersistence
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationStatus

internal class SharedAccountsRepositoryImpl @Inject constructor(
    internal val middlewareServer: MiddlewareServer,
    internal val database: AppDatabase,
    internal val schedulers: AppSchedulers,
    internal val accountPersistence: AccountPersistence
) : SharedAccountsRepository {

    override fun getSelfLimitsState(): Completable {
        return middlewareServer.fetchSeflLimits()
    }

    /**
     * Built once, but the callable runs again on each subscription, so each subscriber gets the
     * count as it stands in the table at that moment, read on the io scheduler.
     */
    override val unreadNotificationsCount: Single<Int> = Single
        .fromCallable { database.notificationDao.fetchUnreadCount() }
        .subscribeOn(schedulers.io)

    /**
     * The server call is made once, during construction, and all subscribers share the returned
     * Single.
     */
    override val outgoingInvitations: Single<List<InvitationNM>> =
        middlewareServer.fetchOutgoingInvitations()

    // falls back to the cached notifications when the request fails
    override val notifications: Single<List<NotificationDB>> = middlewareServer.getNotifications()
        .map { response ->
            // A null list empties the table. The read flag is looked up before clear() runs, so
            // notifications already marked read keep that state; a notification missing id, type,
            // receiver or sent throws before clear(), so the stored ones stay.
            val notifications = response.notifications?.map {
                // The map body runs at subscription, after construction, so
                // jsonNotificationCustomFieldsAdapter is already set even though it is declared
                // further down. With no subscribeOn here, isRead, clear and insert run on
                // whichever thread the server Single emits on.
                NotificationDB(
                    id = it.id!!,
                    receiver = it.receiver!!,
                    sent = it.sent!!,
                    read = database.notificationDao.isRead(it.id),
                    type = it.type!!,
                    custom_fields = it.custom_fields?.let { fields -> jsonNotificationCustomFieldsAdapter.toJson(fields) } ?: ""
                )
            } ?: emptyList()
            // Clearing before inserting makes the table match the latest response, dropping
            // notifications the server no longer returns.
            database.notificationDao.clear()
            database.notificationDao.insert(notifications)
            notifications
        }
        .onErrorResumeNext { database.notificationDao.fetchAll() }

    /**
     * Completes as soon as the request is subscribed, not when the server finishes; the
     * subscription is kept in notificationRemovalDisposable so cancelNotificationRemoval can stop
     * it.
     */
    override fun removeNotification(id: String): Completable {
        return Completable.fromAction {
            notificationRemovalDisposable = middlewareServer.removeNofitication(id)
                .subscribeOn(schedulers.io)
                .subscribe()
        }
    }

    /**
     * Disposes the pending removal at call time, not at subscription, and returns a Completable
     * that is already complete; with no removal pending it does nothing.
     */
    override fun cancelNotificationRemoval(): Completable {
        notificationRemovalDisposable?.dispose()
        return Completable.complete()
    }

    /**
     * Holds only the latest removal, since each removeNotification overwrites it, so a cancel
     * reaches only that one.
     */
    var notificationRemovalDisposable: Disposable? = null

    /**
     * KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection; it
     * serves the custom fields adapter below.
     */
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    override val jsonNotificationCustomFieldsAdapter: JsonAdapter<NotificationCustomFieldsNM> =
        moshi.adapter(NotificationCustomFieldsNM::class.java)

    /**
     * The status filter is the statuses joined with commas. With one status it is just that
     * status's string form, and two would give "A,B". The request is built once, at construction.
     */
    override val incomingInvitations: Single<List<InvitationNM>> =
        middlewareServer.fetchIncomingInvitations(
            listOf(InvitationStatus.AWAITING_TARGET).joinToString(",")
        )

    /**
     * Changes only the local table, on the io scheduler; no server call is made here.
     */
    override fun flagNotificationsRead(): Completable {
        return Completable.fromAction { database.notificationDao.markAllRead() }
            .subscribeOn(schedulers.io)
    }

    override fun markNotificationRead(id: String): Completable {
        return Completable.fromAction { database.notificationDao.markRead(id) }
            .subscribeOn(schedulers.io)
    }

    override fun resendInvitation(id: String): Completable {
        return middlewareServer.resendInvitation(id)
    }

    /**
     * Reads the table without contacting the server; this is the same source notifications falls
     * back to.
     */
    override fun getCachedNotifications(): Single<List<NotificationDB>> {
        return database.notificationDao
            .fetchAll()
            .subscribeOn(schedulers.io)
    }

    override fun acceptInvitation(id: String, code: String): Completable {
        return middlewareServer.acceptInvitation(id, code)
    }

    override fun checkMember(phone: String, card: String): Completable {
        return middlewareServer.checkMember(phone, card)
    }

    override fun fetchInvitation(id: String): Single<InvitationNM> {
        return middlewareServer.fetchInvitation(id)
    }

    override fun removeAccount(): Completable {
        return middlewareServer.removeAccount()
    }

    override fun sendInvite(phone: String, card: String): Single<InvitationSendResponseNM> {
        return middlewareServer.sendInvite(phone, card)
    }

    /**
     * A response with no members list becomes an empty list rather than an error.
     */
    override fun getMembers(): Single<List<SharedAccountMemberNM>> {
        return middlewareServer.fetchMembers()
            .map { it.members ?: listOf() }
    }

    override fun getSharedAccount(cacheOnly: Boolean): Single<AccountDB> {
        // The cache is used only when cacheOnly is set and the stored id is not
        // DOES_NOT_HAVE_SHARED_ACCOUNT. The id check runs when getSharedAccount is called, but the
        // account itself is read again at subscription.
        return if (accountPersistence.account.id != DOES_NOT_HAVE_SHARED_ACCOUNT && cacheOnly) {
            Single.fromCallable { accountPersistence.account }
        } else {
            // Each server read overwrites the persisted account. A user without an account stores
            // a default AccountDB(), and toDB fails the Single if the account lacks an id.
            middlewareServer.getUser()
                .map { user ->
                    (user.account?.toDB() ?: AccountDB()).also { accountPersistence.account = it }
                }
        }
    }

    override fun setChecksView(view: Boolean): Completable {
        return Completable
            .fromAction {
                // The local flag is written before the server call, and onErrorComplete below
                // swallows a server failure, so the stored value stays at view even if the server
                // rejected it.
                accountPersistence.account = accountPersistence.account.copy(shareCheckDetails = view)
            }
            .andThen(middlewareServer.setViewChecks(view))
            // ignore failure
            .onErrorComplete()
    }
}
