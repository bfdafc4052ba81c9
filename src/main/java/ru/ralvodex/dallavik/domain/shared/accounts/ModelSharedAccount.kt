/*
 * Declares the shared-account domain contract in two halves: observable state streams and command
 * methods. The commands cover accounts, members, invitations and notifications. Every command
 * returns Unit, so callers can learn its outcome only by subscribing to the streams. Every stream
 * except unreadNotifications wraps its payload in LceStateGeneric with Throwable as the error
 * type.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationResult
import ru.ralvodex.dallavik.domain.entities.invitations.InviteMode
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.shared.accounts.model.AccountModel
import ru.ralvodex.dallavik.domain.shared.accounts.model.MemberModel

interface ModelSharedAccount {
    // State API

    val accountState: Observable<LceStateGeneric<AccountModel, Throwable>>
    val invitationsState: Observable<LceStateGeneric<List<InvitationModel>, Throwable>>
    val membersState: Observable<LceStateGeneric<List<MemberModel>, Throwable>>
    val invitationCheckState: Observable<LceStateGeneric<InvitationModel, Throwable>>

    val pendingInvitations: Observable<LceStateGeneric<List<InvitationModel>, Throwable>>
    val inviteState: Observable<LceStateGeneric<InvitationResult, Throwable>>
    /**
     * The payload is Unit, so only the LceStateGeneric state itself carries meaning, not any data.
     */
    val inviteeLimits: Observable<LceStateGeneric<Unit, Throwable>>
    val smsState: Observable<LceStateGeneric<Unit, Throwable>>
    val confirmState: Observable<LceStateGeneric<InvitationResult, Throwable>>

    val selfLimits: Observable<LceStateGeneric<Unit, Throwable>>
    val acceptInvitationState: Observable<LceStateGeneric<Unit, Throwable>>
    val pendingSuccessState: Observable<LceStateGeneric<Unit, Throwable>>

    val notifications: Observable<LceStateGeneric<List<INotification>, Throwable>>

    /**
     * This is a plain Int with no loading or error wrapping, unlike every other stream here.
     */
    val unreadNotifications: Observable<Int>

    // Command API

    fun getAccount(cacheOnly: Boolean = false)
    fun removeAccount()
    fun fetchPendingInvitations()
    fun getInvitations()

    fun cancelNotificationRemoval()
    fun getMembers()
    fun checkSelf()

    fun checkInvitation(invitationId: String)
    fun checkInvitee(mode: InviteMode, value: String)

    fun sendInvite(mode: InviteMode, invitee: String)
    fun resendInvitation(invitationId: String)

    fun confirmSms(id: String, invitee: String, code: String)
    fun confirmInvite(mode: InviteMode, phone: String)

    fun registerSuccess(id: String, checkState: Boolean)
    fun acceptInvitation(invitationId: String)

    fun fetchNotifications()

    fun removeNotification(id: String)

    fun getUnreadNotificationsCount()

    fun markNotificationRead(id: String)

    fun setNotificationsRead()

    fun setChequesView(state: Boolean)
}
