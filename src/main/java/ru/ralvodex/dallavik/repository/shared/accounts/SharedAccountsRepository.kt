/*
 * Declares the shared-account operations callers use: invitations, members, the account itself
 * with its check-sharing flag, and notifications. Results come back as RxJava Completable or
 * Single, and several members are read-only Single properties rather than functions. Notifications
 * come in two forms: notifications refreshes from the server, and getCachedNotifications does not.
 * The read-flag and removal members act on those same notifications.
 */
package ru.ralvodex.dallavik.repository.shared.accounts

import com.squareup.moshi.JsonAdapter
import io.reactivex.Completable
import io.reactivex.Single
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationNM
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationSendResponseNM
import ru.ralvodex.dallavik.data.network.models.invitations.SharedAccountMemberNM
import ru.ralvodex.dallavik.data.network.models.middleware.NotificationCustomFieldsNM
import ru.ralvodex.dallavik.data.storage.db.models.NotificationDB
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountDB

interface SharedAccountsRepository {
    fun getSelfLimitsState(): Completable

    fun removeNotification(id: String): Completable

    /**
     * Stops a removal that removeNotification has started.
     */
    fun cancelNotificationRemoval(): Completable

    fun flagNotificationsRead(): Completable

    fun getMembers(): Single<List<SharedAccountMemberNM>>

    /**
     * cacheOnly asks for the stored account, where one is kept, instead of a server fetch.
     */
    fun getSharedAccount(cacheOnly: Boolean): Single<AccountDB>

    fun setChecksView(view: Boolean): Completable

    fun removeAccount(): Completable

    fun sendInvite(phone: String, card: String): Single<InvitationSendResponseNM>

    fun markNotificationRead(id: String): Completable

    fun checkMember(phone: String, card: String): Completable

    fun fetchInvitation(id: String): Single<InvitationNM>

    fun getCachedNotifications(): Single<List<NotificationDB>>

    fun acceptInvitation(id: String, code: String): Completable

    val notifications: Single<List<NotificationDB>>

    fun resendInvitation(id: String): Completable

    val incomingInvitations: Single<List<InvitationNM>>

    val jsonNotificationCustomFieldsAdapter: JsonAdapter<NotificationCustomFieldsNM>

    val unreadNotificationsCount: Single<Int>

    val outgoingInvitations: Single<List<InvitationNM>>
}
