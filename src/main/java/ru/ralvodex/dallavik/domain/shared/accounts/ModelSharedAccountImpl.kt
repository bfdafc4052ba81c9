/*
 * Runs shared-account operations (invitations, members, limit checks, notifications and the
 * account itself) against SharedAccountsRepository and folds their results into one immutable
 * State. A public method wraps its arguments in a Request and hands it to scheduleRequest.
 * createCommand turns each Request into an Observable of Actions, and reduceState copies each
 * Action's payload into one State field. Callers read results through the Observable properties,
 * each of which picks one field out of stateChanges. Several commands reuse loadSharedAccount or
 * emptyNotificationsObservable as a follow-up step, so a write is often followed by a fresh read.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationResult
import ru.ralvodex.dallavik.domain.entities.invitations.InviteMode
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.shared.accounts.model.AccountModel
import ru.ralvodex.dallavik.domain.shared.accounts.model.MemberModel
import ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepository

/**
 * Starts from State() with every field null and passes the schedulers on to ReactiveModel; every
 * command below reads or writes through the injected repository.
 */
class ModelSharedAccountImpl @Inject constructor(
        appSchedulers: AppSchedulers,
        private val repository: SharedAccountsRepository
) : ReactiveModel<ModelSharedAccountImpl.State, ModelSharedAccountImpl.Request, ModelSharedAccountImpl.Action>(
        State(),
        appSchedulers
), ModelSharedAccount {

    /**
     * Each field holds the latest result of one kind of request and stays null until the first
     * Action for it arrives; reduceState writes each field only from its matching Action, and the
     * property getters below skip states where their field is null.
     */
    data class State(
      val inviteState: LceStateGeneric<InvitationResult, Throwable>? = null,
      val confirmState: LceStateGeneric<InvitationResult, Throwable>? = null,
      val sharedAccountState: LceStateGeneric<SharedAccountState, Throwable>? = null,
      val smsState: LceStateGeneric<Unit, Throwable>? = null,
      val membersState: LceStateGeneric<List<MemberModel>, Throwable>? = null,
      val invitationsState: LceStateGeneric<List<InvitationModel>, Throwable>? = null,
      val pendingInvitations: LceStateGeneric<List<InvitationModel>, Throwable>? = null,
      val acceptInvitationState: LceStateGeneric<Unit, Throwable>? = null,
      val registrationState: LceStateGeneric<Unit, Throwable>? = null,
      val selfLimitsState: LceStateGeneric<Unit, Throwable>? = null,
      val inviteeLimitsState: LceStateGeneric<Unit, Throwable>? = null,
      val notificationsState: LceStateGeneric<List<INotification>, Throwable>? = null,
      val unreadNotificationCount: Int? = null,
      val accountState: LceStateGeneric<AccountModel, Throwable>? = null,
      val checkInvitation: LceStateGeneric<InvitationModel, Throwable>? = null
    )

    /**
     * Every subtype is handled by one branch of createCommand; the object subtypes carry no
     * arguments, and the public methods near the end are where this class builds them.
     */
    sealed class Request {
        data class InviteRequest(val mode: InviteMode, val invitee: String): Request()
        data class ConfirmInviteRequest(val mode: InviteMode, val invitee: String): Request()
        data class ConfirmSmsRequest(val id: String, val code: String): Request()
        object RequestMemebers: Request()
        object RequestInvitations: Request()
        data class ResendInvitation(val id: String): Request()
        object GetPendingInvitations: Request()
        data class AcceptInvitation(val id: String): Request()
        data class CompleteRegistration(val id: String, val checksState: Boolean): Request()
        object CheckSelfLimits: Request()
        data class CheckInviteeLimits(val mode: InviteMode, val invitee: String): Request()
        data class SetChecksView(val show: Boolean): Request()
        object GetNotifications: Request()
        object SetNotificationsRead: Request()
        object GetUnreadNotificationsCount: Request()
        data class GetAccount(val cacheOnly: Boolean): Request()
        object RemoveAccount: Request()
        data class CheckInvitation(val id: String) : Request()
        data class RemoveNotification(val id: String): Request()
        data class MarkNotificationRead(val id: String): Request()
        object CancelNotificationRemoval: Request()
    }

    /**
     * Each subtype carries the new value for exactly one State field; UpdateNotifications and
     * UpdateUnreadNotificationsCount accept null, which resets their field so the matching
     * getter's filter drops it until a non-null value arrives.
     */
    sealed class Action {
        data class InviteAction(val result: LceStateGeneric<InvitationResult, Throwable>): Action()
        data class ConfirmAction(val result: LceStateGeneric<InvitationResult, Throwable>): Action()
        data class UpdateSmsConfirm(val result: LceStateGeneric<Unit, Throwable>): Action()
        data class UpdateMembers(val result: LceStateGeneric<List<MemberModel>, Throwable>): Action()
        data class UpdateInvitations(val result: LceStateGeneric<List<InvitationModel>, Throwable>): Action()
        data class UpdatePendingInvitations(val result: LceStateGeneric<List<InvitationModel>, Throwable>): Action()
        data class UpdateAcceptInvitationState(val result: LceStateGeneric<Unit, Throwable>): Action()
        data class UpdateRegistrationState(val result: LceStateGeneric<Unit, Throwable>): Action()
        data class UpdateSelfLimitsState(val result: LceStateGeneric<Unit, Throwable>): Action()
        data class UpdateInviteeLimitsState(val result: LceStateGeneric<Unit, Throwable>): Action()
        data class UpdateNotifications(val result: LceStateGeneric<List<INotification>, Throwable>?): Action()
        data class UpdateUnreadNotificationsCount(val result: Int?): Action()
        data class UpdateAccountState(val result: LceStateGeneric<AccountModel, Throwable>): Action()
        data class UpdateCheckInvitationState(val result: LceStateGeneric<InvitationModel, Throwable>): Action()
    }

    /**
     * Replaces one field of the previous State and keeps the rest, so results of different
     * requests never overwrite each other; the when is exhaustive over the sealed Action, so a new
     * Action fails to compile until it gets a branch here. Example: UpdateMembers(Content(list))
     * applied to a State already holding an account result yields a State with both.
     */
    override fun reduceState(previousState: State, action: Action): State {
        return when(action) {
            is Action.InviteAction -> previousState.copy(inviteState = action.result)
            is Action.ConfirmAction -> previousState.copy(confirmState = action.result)
            is Action.UpdateSmsConfirm -> previousState.copy(smsState = action.result)
            is Action.UpdateMembers -> previousState.copy(membersState = action.result)
            is Action.UpdateInvitations -> previousState.copy(invitationsState = action.result)
            is Action.UpdatePendingInvitations -> previousState.copy(pendingInvitations = action.result)
            is Action.UpdateAcceptInvitationState -> previousState.copy(acceptInvitationState = action.result)
            is Action.UpdateRegistrationState -> previousState.copy(registrationState = action.result)
            is Action.UpdateSelfLimitsState -> previousState.copy(selfLimitsState = action.result)
            is Action.UpdateInviteeLimitsState -> previousState.copy(inviteeLimitsState = action.result)
            is Action.UpdateNotifications -> previousState.copy(notificationsState = action.result)
            is Action.UpdateUnreadNotificationsCount -> previousState.copy(unreadNotificationCount = action.result)
            is Action.UpdateAccountState -> previousState.copy(accountState = action.result)
            is Action.UpdateCheckInvitationState -> previousState.copy(checkInvitation = action.result)
        }
    }

    /**
     * Every Action yields a new State, so distinctUntilChanged stops the same count from being
     * emitted again when some other field changes; the filter keeps subscribers silent until
     * GetUnreadNotificationsCount has delivered a value. The state getters below follow the same
     * filter, unwrap and distinct pattern for their own fields.
     */
    override val unreadNotifications: Observable<Int>
      get() = stateChanges
        .filter { it.unreadNotificationCount != null }
        .map { it.unreadNotificationCount!! }
        .distinctUntilChanged()

    /**
     * The state argument is read only by RemoveNotification. Commands ending in
     * toLceEventObservable or toLceEventObservableMultiple wrap their result in the named Action,
     * while ResendInvitation and SetChecksView emit no Action at all.
     */
    override fun createCommand(request: Request, state: State): Observable<Action> = when(request) {
        is Request.InviteRequest -> {
            // The invitee goes to exactly one of the two parameters: in CARD mode phone is built
            // from an empty string and card from the invitee, and in any other mode the reverse;
            // both pass through toNormalizedPhone. After the invite succeeds the shared account is
            // reloaded, and each Action that reload emits is replaced by the invitation result, so
            // this path changes inviteState and leaves accountState untouched.
            repository.sendInvite(
                    phone = (if (request.mode == InviteMode.CARD) "" else request.invitee).toNormalizedPhone(),
                    card = (if (request.mode == InviteMode.CARD) request.invitee else "").toNormalizedPhone()
            )
              .flatMap { response -> Single.just(response.toInvitationResult(request.invitee)) }
              .flatMapObservable { invitationResult -> loadSharedAccount(false).map { invitationResult } }
              .toLceEventObservable(Action::InviteAction)
        }
        is Request.ConfirmSmsRequest -> {
            // The SMS code is sent together with the invitation id; the outcome reaches only
            // smsState, and no account reload follows.
            repository
              .acceptInvitation(request.id, request.code)
              .toLceEventObservable(Action::UpdateSmsConfirm)
        }
        is Request.ConfirmInviteRequest -> {
            // Same flow as InviteRequest, including the account reload whose Actions are replaced
            // by the result, but the outcome is stored in confirmState instead of inviteState.
            val phone = if (request.mode == InviteMode.CARD) "" else request.invitee
            val card = if (request.mode == InviteMode.CARD) request.invitee else ""
            repository.sendInvite(
                    phone = phone.toNormalizedPhone(),
                    card = card.toNormalizedPhone()
            )
              .flatMap { response -> Single.just(response.toInvitationResult(request.invitee)) }
              .flatMapObservable { invitationResult -> loadSharedAccount(false).map { invitationResult } }
              .toLceEventObservable(Action::ConfirmAction)
        }
        is Request.RequestMemebers -> {
            // Each repository member is mapped to a MemberModel before being wrapped, so
            // membersState holds domain models only.
            repository
              .getMembers()
              .map { members -> members.map { it.toMemberModel() } }
              .toLceEventObservable(Action::UpdateMembers)
        }
        is Request.RequestInvitations -> {
            // Outgoing invitations are converted with incoming = false; GetPendingInvitations
            // reads the incoming list with incoming = true and stores it in a separate field.
            repository
              .outgoingInvitations
              .map { invitations -> invitations.map { it.toDomainModel(incoming = false) } }
              .toLceEventObservable(Action::UpdateInvitations)
        }
        is Request.ResendInvitation -> {
            // The repository call is turned into an Observable that emits no Action, so no State
            // field records the progress of this request, and a failure is not turned into an
            // Action here.
            repository
              .resendInvitation(request.id)
              .toObservable<Action>()
        }
        is Request.GetPendingInvitations -> {
            repository
              .incomingInvitations
              .map { invitations -> invitations.map { it.toDomainModel(incoming = true) } }
              .toLceEventObservable(Action::UpdatePendingInvitations)
        }
        is Request.AcceptInvitation -> {
            // Accepting from the list sends an empty code, unlike ConfirmSmsRequest. On success
            // startWith emits Content(Unit) first and the account reload Actions after it, so
            // observers of acceptInvitationState see success before the new account arrives;
            // loading and error use the same Action.
            repository
              .acceptInvitation(request.id, "")
              .toLceEventObservableMultiple(
                onSuccess = {
                  loadSharedAccount(false)
                    .startWith(Action.UpdateAcceptInvitationState(LceStateGeneric.Content(Unit)))
                },
                onError = { Action.UpdateAcceptInvitationState(LceStateGeneric.Error(it)) },
                onLoading = { Action.UpdateAcceptInvitationState(LceStateGeneric.Loading()) }
              )
        }
        is Request.CompleteRegistration -> {
            // The flag goes to repository.setChecksView, but unlike SetChecksView the outcome is
            // wrapped, so it reaches registrationState and through it pendingSuccessState.
            repository.setChecksView(request.checksState).toLceEventObservable(Action::UpdateRegistrationState)
        }
        is Request.CheckSelfLimits -> {
            repository
              .getSelfLimitsState()
              .toLceEventObservable(Action::UpdateSelfLimitsState)
        }
        is Request.CheckInviteeLimits -> {
            // Uses the same phone and card split as InviteRequest, so a check and a later invite
            // with the same mode and invitee send the same values.
            repository.checkMember(
              phone = (if (request.mode == InviteMode.CARD) "" else request.invitee).toNormalizedPhone(),
              card = (if (request.mode == InviteMode.CARD) request.invitee else "").toNormalizedPhone()
            )
              .toLceEventObservable(Action::UpdateInviteeLimitsState)
        }
        is Request.GetNotifications -> {
            // No repository write comes first here; the loaded list lands in notificationsState
            // through UpdateNotifications.
            emptyNotificationsObservable()
        }
        is Request.SetNotificationsRead -> {
            repository
              .flagNotificationsRead()
              .toLceEventObservable(Action::UpdateRegistrationState)
        }
        is Request.GetUnreadNotificationsCount -> {
            // The count is not wrapped in an LCE state, so unreadNotificationCount only ever gets
            // a value and never a loading or error state.
            repository.unreadNotificationsCount
              .toObservable()
              .map { Action.UpdateUnreadNotificationsCount(it) }
        }
        is Request.GetAccount -> {
            // This is the only command that forwards a caller's cacheOnly; every other reload
            // passes false.
            loadSharedAccount(request.cacheOnly)
        }
        is Request.SetChecksView -> {
            // Emits no Action, so nothing in State reflects this call; CompleteRegistration is the
            // variant whose outcome is tracked.
            repository.setChecksView(request.show).toObservable<Action>()
        }
        is Request.RemoveAccount -> {
            // andThen subscribes to the reload only after removeAccount completes, so a failed
            // removal never starts it and accountState keeps its previous value.
            repository
              .removeAccount()
              .andThen(loadSharedAccount(false))
        }
        is Request.CheckInvitation -> {
          // delaySubscription holds off the fetch itself for one second: a request made at time t
          // starts fetchInvitation at t plus 1 s. The fetched invitation is treated as incoming.
          repository.fetchInvitation(request.id)
            .map { it.toDomainModel(incoming = true) }
            .delaySubscription(1, TimeUnit.SECONDS)
            .toLceEventObservable(Action::UpdateCheckInvitationState)
        }
        is Request.RemoveNotification -> {
          // Removes locally instead of reloading: once removeNotification completes, the list is
          // rebuilt from the state passed to createCommand, with each item whose id equals the
          // request id dropped. Example: content [a, b, c] and id b give [a, c]; a null
          // notificationsState gives an empty list. If the removal fails, the toSingle supplier
          // never runs and nothing is emitted.
          repository.removeNotification(request.id)
            .toSingle { state.notificationsState?.content.orEmpty().filter { it.id != request.id } }
            .toObservable()
            .map { Action.UpdateNotifications(LceStateGeneric.Content(it)) }
        }
        is Request.MarkNotificationRead -> {
          // After the repository call completes, the notification list is loaded again, as with
          // GetNotifications.
          repository.markNotificationRead(request.id)
            .andThen(emptyNotificationsObservable())
        }
        is Request.CancelNotificationRemoval -> {
          // The list is loaded again only after the cancellation completes; if it fails, nothing
          // is emitted.
          repository.cancelNotificationRemoval()
            .andThen(emptyNotificationsObservable())
        }
    }

    /**
     * Same filter, unwrap and distinct pattern over notificationsState, which GetNotifications,
     * RemoveNotification, MarkNotificationRead and CancelNotificationRemoval all write.
     */
    override val notifications: Observable<LceStateGeneric<List<INotification>, Throwable>>
        get() = stateChanges
            .filter { it.notificationsState != null }
            .map { it.notificationsState!! }
            .distinctUntilChanged()

    override val inviteeLimits: Observable<LceStateGeneric<Unit, Throwable>>
        get() = stateChanges.filter { it.inviteeLimitsState != null }
                .map { it.inviteeLimitsState!! }
                .distinctUntilChanged()

    override val selfLimits: Observable<LceStateGeneric<Unit, Throwable>>
        get() = stateChanges.filter { it.selfLimitsState != null }
                .map { it.selfLimitsState!! }
                .distinctUntilChanged()

    override val acceptInvitationState: Observable<LceStateGeneric<Unit, Throwable>>
        get() = stateChanges.filter { it.acceptInvitationState != null }
                .map { it.acceptInvitationState!! }
                .distinctUntilChanged()

    /**
     * Reads registrationState, so it emits the result of any command wrapped in
     * UpdateRegistrationState, such as CompleteRegistration.
     */
    override val pendingSuccessState: Observable<LceStateGeneric<Unit, Throwable>>
        get() = stateChanges.filter { it.registrationState != null }
                .map { it.registrationState!! }
                .distinctUntilChanged()

    override val pendingInvitations: Observable<LceStateGeneric<List<InvitationModel>, Throwable>>
        get() = stateChanges.filter { it.pendingInvitations != null }
                .map { it.pendingInvitations!! }
                .distinctUntilChanged()

    override val invitationsState: Observable<LceStateGeneric<List<InvitationModel>, Throwable>>
        get() = stateChanges
                .filter { it.invitationsState != null }
                .map { it.invitationsState!! }
                .distinctUntilChanged()

    override val membersState: Observable<LceStateGeneric<List<MemberModel>, Throwable>>
        get() = stateChanges
                .filter { it.membersState != null }
                .map { it.membersState!! }
                .distinctUntilChanged()

    /**
     * Unlike the getters around it, this property is assigned once during construction, so all
     * readers share one chain on stateChanges; the others build a new chain on every access.
     */
    override val smsState: Observable<LceStateGeneric<Unit, Throwable>> = stateChanges
                .filter { it.smsState != null }
                .map { it.smsState!! }
                .distinctUntilChanged()

    override val inviteState: Observable<LceStateGeneric<InvitationResult, Throwable>>
        get() = stateChanges
                .filter { it.inviteState != null }
                .map { it.inviteState!! }
                .distinctUntilChanged()

    override val confirmState: Observable<LceStateGeneric<InvitationResult, Throwable>>
        get() = stateChanges
                .filter { it.confirmState != null }
                .map { it.confirmState!! }
                .distinctUntilChanged()

    /**
     * Receives every UpdateAccountState from GetAccount, RemoveAccount or the reload after
     * AcceptInvitation; the reloads inside InviteRequest and ConfirmInviteRequest never reach it
     * because their Actions are mapped away.
     */
    override val accountState: Observable<LceStateGeneric<AccountModel, Throwable>>
    get() = stateChanges
      .filter { it.accountState != null }
      .map { it.accountState!! }
      .distinctUntilChanged()

  override val invitationCheckState: Observable<LceStateGeneric<InvitationModel, Throwable>>
    get() = stateChanges
      .filter { it.checkInvitation != null }
      .map { it.checkInvitation!! }
      .distinctUntilChanged()

    /**
     * These public methods only build a Request and pass it to scheduleRequest; results are read
     * through the matching Observable properties above.
     */
    override fun getInvitations() {
        scheduleRequest(Request.RequestInvitations)
    }

    override fun sendInvite(mode: InviteMode, invitee: String) {
        scheduleRequest(Request.InviteRequest(mode, invitee))
    }

    override fun confirmInvite(mode: InviteMode, invitee: String) {
        scheduleRequest(Request.ConfirmInviteRequest(mode, invitee))
    }

    override fun confirmSms(id: String, invitee: String, code: String) {
        scheduleRequest(Request.ConfirmSmsRequest(id, code))
    }

    override fun getMembers() {
        scheduleRequest(Request.RequestMemebers)
    }

    /**
     * The expression-bodied methods return whatever scheduleRequest returns, while the
     * block-bodied ones return Unit.
     */
    override fun fetchPendingInvitations() = scheduleRequest(Request.GetPendingInvitations)
    override fun fetchNotifications() = scheduleRequest(Request.GetNotifications)
    override fun setNotificationsRead() = scheduleRequest(Request.SetNotificationsRead)
    override fun getUnreadNotificationsCount() = scheduleRequest(Request.GetUnreadNotificationsCount)
    override fun getAccount(cacheOnly: Boolean) = scheduleRequest(Request.GetAccount(cacheOnly))

    override fun acceptInvitation(id: String) {
        scheduleRequest(Request.AcceptInvitation(id))
    }

    override fun resendInvitation(id: String) {
        scheduleRequest(Request.ResendInvitation(id))
    }

    /**
     * The progress of this call is not recorded in State; registerSuccess is the method whose
     * outcome can be observed.
     */
    override fun setChequesView(show: Boolean) {
        scheduleRequest(Request.SetChecksView(show))
    }

    override fun markNotificationRead(id: String) {
        scheduleRequest(Request.MarkNotificationRead(id))
    }

    override fun checkInvitation(id: String) {
        scheduleRequest(Request.CheckInvitation(id))
    }

    /**
     * The outcome is observed through pendingSuccessState.
     */
    override fun registerSuccess(id: String, checkState: Boolean) {
        scheduleRequest(Request.CompleteRegistration(id, checkState))
    }

    override fun checkSelf() {
        scheduleRequest(Request.CheckSelfLimits)
    }

    /**
     * The result arrives on inviteeLimits; mode decides whether the invitee is sent as a phone or
     * as a card.
     */
    override fun checkInvitee(mode: InviteMode, invitee: String) {
        scheduleRequest(Request.CheckInviteeLimits(mode, invitee))
    }

    override fun removeAccount() = scheduleRequest(Request.RemoveAccount)

    override fun removeNotification(id: String) = scheduleRequest(Request.RemoveNotification(id))

    override fun cancelNotificationRemoval() = scheduleRequest(Request.CancelNotificationRemoval)

    /**
     * Fetches the shared account, converts it to an AccountModel and wraps it in
     * UpdateAccountState. In callers that map its Actions away, such as InviteRequest, it only
     * decides when and how often their own result is emitted.
     */
    internal fun loadSharedAccount(cacheOnly: Boolean): Observable<Action> {
      return repository.getSharedAccount(cacheOnly)
        .map { it.toAccountModel() }
        .toLceEventObservable(Action::UpdateAccountState)
    }

    /**
     * Used as the reload step by the notification requests: the member's notifications from the
     * repository (the cached ones when the request fails), wrapped by toLceEventObservable.
     */
    fun emptyNotificationsObservable(): Observable<Action> {
      // Each repository notification is converted with the repository's custom-fields adapter, so
      // notificationsState holds INotification models rather than raw repository items.
      return repository.notifications
        .map { list -> list.map { it.toNotificationModel(repository.jsonNotificationCustomFieldsAdapter) } }
        .toLceEventObservable(Action::UpdateNotifications)
    }
}
