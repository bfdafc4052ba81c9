package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationResult
import ru.ralvodex.dallavik.domain.entities.invitations.InviteMode
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.shared.accounts.model.AccountModel
import ru.ralvodex.dallavik.domain.shared.accounts.model.MemberModel

/**
 * Command methods return nothing. Their outcome is observed through the State API streams, each
 * emitting LceStateGeneric values that carry loading, content or error.
 */
interface ModelSharedAccount {
    // State API

    fun getAccountState(): Observable<LceStateGeneric<AccountModel, Throwable>>
    fun getInvitationsState(): Observable<LceStateGeneric<List<InvitationModel>, Throwable>>
    fun getMembersState(): Observable<LceStateGeneric<List<MemberModel>, Throwable>>
    fun getInvitationCheckState(): Observable<LceStateGeneric<InvitationModel, Throwable>>

    fun getPendingInvitations(): Observable<LceStateGeneric<List<InvitationModel>, Throwable>>
    fun getInviteState(): Observable<LceStateGeneric<InvitationResult, Throwable>>
    fun getInviteeLimits(): Observable<LceStateGeneric<Unit, Throwable>>
    fun getSmsState(): Observable<LceStateGeneric<Unit, Throwable>>
    fun getConfirmState(): Observable<LceStateGeneric<InvitationResult, Throwable>>

    fun getSelfLimits(): Observable<LceStateGeneric<Unit, Throwable>>
    fun getAcceptInvitationState(): Observable<LceStateGeneric<Unit, Throwable>>
    fun getPendingSuccessState(): Observable<LceStateGeneric<Unit, Throwable>>

    fun getNotifications(): Observable<LceStateGeneric<List<INotification>, Throwable>>

    /**
     * Emits a plain count rather than an LceStateGeneric, so loading and errors are not reported
     * here.
     */
    fun getUnreadNotifications(): Observable<Int>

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
