/*
 * Keeps the user's profile, card, loyalty, form, account-deletion, messaging-token and
 * age-verification data for the app's screens, built on ReactiveModel. Public methods only enqueue
 * a Request with scheduleRequest. createCommand turns each request into an Observable of Actions,
 * mostly by wrapping a repository call with toLceEventObservable. reduceState folds each Action
 * into one immutable State. The exposed observables read single fields back out of stateChanges. A
 * stream therefore shows nothing until the matching request has been scheduled, except the
 * majority stream, which comes straight from UserMajorityRepository.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.core.util.mapContent
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressItems
import ru.ralvodex.dallavik.domain.entities.errors.network.AttachCardError.AlreadyCardExist
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.NotificationSettings
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.wallet.forms.DeleteAccountStatus
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Form
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft
import ru.ralvodex.dallavik.repository.profile.ProfileRepository
import ru.ralvodex.dallavik.repository.usermajority.UserMajorityRepository

/**
 * Majority and age-verification writes go to majorityRepository directly, while every other call
 * goes to profileRepository.
 */
class ProfileModelImpl @Inject constructor(
  schedulers: AppSchedulers,
  internal val profileRepository: ProfileRepository,
  private val majorityRepository: UserMajorityRepository
): ReactiveModel<ProfileModelImpl.State, ProfileModelImpl.Request, ProfileModelImpl.Action>(
  State(), schedulers
), ProfileModel {

  /**
   * Every field is null until its first action arrives, so null means "never requested". The state
   * streams filter nulls out rather than emitting them.
   */
  data class State(
    val updateProfileState: LceStateGeneric<Unit, Throwable>? = null,
    val bindCardState: LceStateGeneric<Unit, Throwable>? = null,
    val profileFetchState: LceStateGeneric<Profile, Throwable>? = null,
    val cardFetchState: LceStateGeneric<Card, Throwable>? = null,
    val loyaltyProgressState: LceStateGeneric<LoyaltyProgressItems, Throwable>? = null,
    val loyaltyStatusInfo: LceStateGeneric<String, Throwable>? = null,
    val userMajorityState: UserMajority? = null,
    val userPassedAgeVerificationState: Boolean? = null,
    val messagingToken: String? = null,
    val deleteAccountStatus: LceStateGeneric<DeleteAccountStatus, Throwable>? = null,
    val form: LceStateGeneric<Form, Throwable>? = null,
    val formDraft: LceStateGeneric<FormDraft, Throwable>? = null
  )

  /**
   * Each request has exactly one branch in createCommand, and the compiler checks that the when
   * covers every subclass.
   */
  sealed class Request {
    data class UpdateProfile(val profile: Profile): Request()
    data class UpdateMajority(val isUserAdult: UserMajority): Request()
    data class UpdateUserPassedAgeVerificationState(val isUserPassedAgeVerification: Boolean): Request()
    object FetchUserPassedAgeVerificationState: Request()
    data class AttachCard(val cardNumber: String): Request()
    data class GetProfile(val fromCache: Boolean): Request()
    object GetLoyaltyProgress : Request()
    object GetLoyaltyStatusInfo : Request()
    data class GetCard(val fromCache: Boolean, val cachedWithUpdate: Boolean): Request()
    data class GetForm(val scenarios: String): Request()
    data class SendDraftForm(val draftFields: Map<Int, String>, val version: Int?, val type: String): Request()
    data class SendCommitForm(val draftFields: Map<Int, String>, val version: Int?, val type: String): Request()
    data class SendNotificationsSettings(val notificationSettings: NotificationSettings): Request()
    object DeleteAccount: Request()
    object UpdateCard: Request()
    data class BlockCard(val cardId: String): Request()
    object RefreshToken: Request()
  }

  /**
   * reduceState handles every action. Several of them, including DoNothing and the "...Updated"
   * objects, leave the state unchanged.
   */
  sealed class Action {
    object SetUserMajorityUpdated: Action()
    object SetUserPassedVerificationStateUpdated: Action()
    data class SetUserMajorityState(val isUserAdult: UserMajority): Action()
    data class SetUserPassedAgeVerificationState(val isUserPassedAgeVerification: Boolean): Action()
    data class SetUpdateProfileState(val state: LceStateGeneric<Unit, Throwable>): Action()
    data class SetAttachCardState(val state: LceStateGeneric<Unit, Throwable>): Action()
    data class SetGetProfileState(val state: LceStateGeneric<Profile, Throwable>): Action()
    data class SetGetCardState(val state: LceStateGeneric<Card, Throwable>): Action()
    data class SetGetLoyaltyProgressState(val state: LceStateGeneric<LoyaltyProgressItems, Throwable>): Action()
    data class SetGetLoyaltyStatusInfoState(val state: LceStateGeneric<String, Throwable>): Action()
    data class SetGetProfileFormState(val state: LceStateGeneric<Form, Throwable>): Action()
    data class SetCardStatusCodeState(val state: LceStateGeneric<Profile.CardStatusCode, Throwable>): Action()
    class UpdateToken(val token: String): Action()
    data class FormDraftUpdate(val formDraft: LceStateGeneric<FormDraft, Throwable>): Action()
    data class FormCommitUpdate(val formDraft: LceStateGeneric<FormDraft, Throwable>): Action()
    object SendNotificationsSettingsState : Action()
    object DoNothing: Action()
    data class DeleteAccount(val deleteAccountStatus: LceStateGeneric<DeleteAccountStatus, Throwable>): Action()
  }

  // Each state source emits only non-null, changed values of its field
  private val profileStateSource by lazy(LazyThreadSafetyMode.NONE) {
    // The lazy block has no synchronization, so the chain is built on first read.
    // distinctUntilChanged relies on LceStateGeneric equality to drop repeated states.
    stateChanges
      .filter { it.profileFetchState != null }
      .map { it.profileFetchState!! }
      .distinctUntilChanged()
  }

  private val cardStateSource by lazy(LazyThreadSafetyMode.NONE) {
    stateChanges
      .filter { it.cardFetchState != null }
      .map { it.cardFetchState!! }
      .distinctUntilChanged()
  }

  /**
   * Reading this stream does not start a load. A value appears only after getLoyaltyProgress
   * schedules the request.
   */
  override val loyaltyProgress: Observable<LceStateGeneric<LoyaltyProgressItems, Throwable>> by lazy(LazyThreadSafetyMode.NONE) {
    stateChanges
      .filter { it.loyaltyProgressState != null }
      .map { it.loyaltyProgressState!! }
      .distinctUntilChanged()
  }

  /**
   * Only BlockCard reads state. It calls the repository only when cardFetchState holds loaded
   * content, and otherwise emits DoNothing; the id sent is the request's cardId, not the loaded
   * card's. A cached GetProfile is delayed 100 ms before being wrapped, while a network fetch is
   * not. AttachCard attaches only when getProfileCards returns an empty list. Otherwise it fails
   * with AlreadyCardExist, which becomes the error state in bindCardState.
   */
  @Throws(IOException::class)
  override fun createCommand(request: Request, state: State): Observable<Action> =
    when (request) {
      is Request.UpdateProfile -> profileRepository
        .updateProfile(request.profile)
        .toLceEventObservable { Action.SetUpdateProfileState(it) }

      is Request.GetProfile -> profileRepository
        .fetchProfile(request.fromCache)
        .let { if (request.fromCache) it.delay(100, TimeUnit.MILLISECONDS) else it }
        .toLceEventObservable { Action.SetGetProfileState(it) }

      is Request.AttachCard -> profileRepository
        .getProfileCards()
        .flatMapCompletable { cards ->
          if (cards.isEmpty()) profileRepository.attachCard(request.cardNumber)
          else Completable.error(AlreadyCardExist())
        }
        .toLceEventObservable { Action.SetAttachCardState(it) }

      is Request.GetCard ->
        (if (request.fromCache) {
          // With fromCache true, the cached card is emitted. With fromCache false, getNetworkCard
          // is used instead, and nothing is scheduled.
          profileRepository
            .getCachedCard()
            .flatMap { card ->
              // a cached card is refreshed from the network afterwards if requested
              if (request.cachedWithUpdate) {
                // This enqueues a separate UpdateCard request. Its network card later overwrites
                // cardFetchState as Content, while a failure becomes DoNothing, so the cached card
                // stays.
                scheduleRequest(Request.UpdateCard)
              }
              // The cached card is returned whether or not a refresh was scheduled.
              Single.just(card)
            }
        }
        else profileRepository.getNetworkCard())
        .toLceEventObservable { Action.SetGetCardState(it) }

      is Request.UpdateMajority -> {
        // The write runs synchronously while createCommand builds the command, before the returned
        // observable is subscribed.
        majorityRepository.setUserMajority(request.isUserAdult)
        // This action reduces to the previous state. The new majority reaches observers only
        // through the repository's getUserMajority stream.
        Observable.just(Action.SetUserMajorityUpdated)
      }

      is Request.FetchUserPassedAgeVerificationState ->
          majorityRepository
              .isUserPassAgeVerification()
              .map { Action.SetUserPassedAgeVerificationState(it) }

      is Request.UpdateUserPassedAgeVerificationState -> {
        // The flag is written at once, and the emitted action leaves state unchanged.
        // userPassedAgeVerificationState therefore changes only after a later fetch.
        majorityRepository.setUserPassedAgeVerification(request.isUserPassedAgeVerification)
        // It emits the same no-op action as UpdateMajority, so both requests reduce to an
        // identical result.
        Observable.just(Action.SetUserMajorityUpdated)
      }

      is Request.GetLoyaltyProgress -> profileRepository
        .getLoyaltyProgress()
        .toLceEventObservable { Action.SetGetLoyaltyProgressState(it) }

      is Request.GetLoyaltyStatusInfo -> profileRepository
        .getLoyaltyStatusInfo()
        .toLceEventObservable { Action.SetGetLoyaltyStatusInfoState(it) }

      is Request.GetForm -> profileRepository
        .getProfileForm(request.scenarios)
        .toLceEventObservable { Action.SetGetProfileFormState(it) }

      is Request.SendDraftForm -> profileRepository
        .sendDraftForm(request.draftFields, request.version, request.type)
        .toLceEventObservable { Action.FormDraftUpdate(it) }

      is Request.SendCommitForm -> profileRepository
        .sendCommitForm(request.draftFields, request.version, request.type)
        .toLceEventObservable { Action.FormCommitUpdate(it) }

      is Request.SendNotificationsSettings -> profileRepository
        .sendNotificationSettings(request.notificationSettings)
        .toLceEventObservable { Action.SendNotificationsSettingsState }

      // The status from deleteAccount is wrapped and stored in deleteAccountStatus, which
      // deleteAccountStatusStates reads.
      Request.DeleteAccount -> profileRepository
        .deleteAccount()
        .toLceEventObservable { Action.DeleteAccount(it) }

      is Request.UpdateCard -> profileRepository
          .getNetworkCard()
          .toObservable()
          .map<Action> { Action.SetGetCardState(LceStateGeneric.Content(it)) }
          .onErrorReturn { Action.DoNothing }

      // A failed lookup is replaced with an empty token, so an UpdateToken action is still
      // emitted. fcmToken passes it on unless it equals the previous token.
      Request.RefreshToken -> profileRepository
          .getToken()
          .onErrorReturn { "" }
          .toObservable()
          .map { Action.UpdateToken(it) }

      is Request.BlockCard ->
        state.cardFetchState
            ?.content
            ?.let { card ->
              profileRepository
                  .blockCard(request.cardId)
                  .toLceEventObservable { Action.SetCardStatusCodeState(it) }
            }
            ?: Observable.just(Action.DoNothing)
    }

  /**
   * Most actions copy one field. A block-card result sets the new status on the loaded card.
   * Several "...Updated" and settings actions return the previous state unchanged.
   */
  override fun reduceState(previousState: State, action: Action): State =
    when (action) {
      is Action.SetUserMajorityUpdated -> previousState
      is Action.SetUserMajorityState -> previousState.copy(userMajorityState = action.isUserAdult)
      is Action.SetUserPassedAgeVerificationState ->
        previousState.copy(userPassedAgeVerificationState = action.isUserPassedAgeVerification)
      is Action.SetUserPassedVerificationStateUpdated -> previousState
      is Action.SetUpdateProfileState -> previousState.copy(updateProfileState = action.state)
      is Action.SetAttachCardState -> previousState.copy(bindCardState = action.state)
      is Action.SetGetProfileState -> previousState.copy(profileFetchState = action.state)
      is Action.SetGetCardState -> previousState.copy(cardFetchState = action.state)
      is Action.SetCardStatusCodeState -> action.state.content
        ?.let { code ->
          previousState.copy(cardFetchState = previousState.cardFetchState?.mapContent { it.copy(cardStatusCode = code) })
        }
        ?: previousState
      is Action.UpdateToken -> previousState.copy(messagingToken = action.token)
      is Action.FormDraftUpdate -> previousState.copy(formDraft = action.formDraft)
      is Action.FormCommitUpdate -> previousState.copy(formDraft = action.formDraft)
      is Action.SetGetLoyaltyProgressState -> previousState.copy(loyaltyProgressState = action.state)
      is Action.SetGetLoyaltyStatusInfoState -> previousState.copy(loyaltyStatusInfo = action.state)
      is Action.DoNothing -> previousState
      is Action.SetGetProfileFormState -> previousState.copy(form = action.state)
      is Action.DeleteAccount -> previousState.copy(deleteAccountStatus = action.deleteAccountStatus)
      is Action.SendNotificationsSettingsState -> previousState
    }

  /**
   * This stream is built at construction and reads the repository, not State. SetUserMajorityState
   * is not needed for it to update.
   */
  private val userMajorityStates: Observable<UserMajority> = majorityRepository
    .getUserMajority()
    .distinctUntilChanged()

  /**
   * Unlike the lazy sources above, these vals are built during construction. This works because
   * the ReactiveModel superclass constructor, which receives the initial State, runs before these
   * initializers.
   */
  private val userPassedAgeVerificationStates: Observable<Boolean> = stateChanges
    .filter { it.userPassedAgeVerificationState != null }
    .map { it.userPassedAgeVerificationState!! }
    .distinctUntilChanged()

  private val fcmTokenStates: Observable<String> = stateChanges
    .filter { it.messagingToken != null }
    .map { it.messagingToken!! }
    .distinctUntilChanged()

  private val formStates: Observable<LceStateGeneric<Form, Throwable>> = stateChanges
    .filter { it.form != null }
    .map { it.form!! }
    .distinctUntilChanged()

  private val deleteAccountStatusStates: Observable<LceStateGeneric<DeleteAccountStatus, Throwable>> = stateChanges
    .filter { it.deleteAccountStatus != null }
    .map { it.deleteAccountStatus!! }
    .distinctUntilChanged()

  private val formDraftStates: Observable<LceStateGeneric<FormDraft, Throwable>> = stateChanges
    .filter { it.formDraft != null }
    .map { it.formDraft!! }
    .distinctUntilChanged()

  /**
   * The result, including the AlreadyCardExist error, is read through attachCardState.
   */
  override fun attachCard(cardNumber: String) {
    scheduleRequest(Request.AttachCard(cardNumber))
  }

  /**
   * Each call builds a new filtered chain over stateChanges instead of sharing one instance.
   */
  override fun attachCardState(): Observable<LceStateGeneric<Unit, Throwable>> = stateChanges
    .filter { it.bindCardState != null }
    .map { it.bindCardState!! }
    .distinctUntilChanged()

  /**
   * This has no effect beyond a DoNothing action unless a card has already been loaded into
   * cardFetchState. A successful block replaces only cardStatusCode on that card.
   */
  override fun blockCard(cardId: String) {
    scheduleRequest(Request.BlockCard(cardId))
  }

  /**
   * This emits only after getForm has been called at least once.
   */
  override val form: Observable<LceStateGeneric<Form, Throwable>>
    get() = formStates

  /**
   * The loyaltyProgress property already compiles to a JVM getter named getLoyaltyProgress() with
   * no parameters. The rename avoids a signature clash with that getter.
   */
  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("getLoyaltyProgress_2")
  override fun getLoyaltyProgress() {
    scheduleRequest(Request.GetLoyaltyProgress)
  }

  /**
   * Commit and draft results both land in State.formDraft. formDraft therefore emits whichever of
   * the two finished last.
   */
  override fun sendCommitForm(values: Map<Int, String>, version: Int?, type: String) {
    scheduleRequest(Request.SendCommitForm(values, version, type))
  }

  /**
   * A null version is passed through unchanged to the repository.
   */
  override fun sendDraftForm(values: Map<Int, String>, version: Int?, type: String) {
    scheduleRequest(Request.SendDraftForm(values, version, type))
  }

  /**
   * The action emitted for this request reduces to the previous state, so no stream reports its
   * progress or failure.
   */
  override fun sendNotificationsSettings(notificationSettings: NotificationSettings) {
    scheduleRequest(Request.SendNotificationsSettings(notificationSettings))
  }

  /**
   * This write bypasses the request queue and returns whatever setUserMajority returns. The write
   * is visible through userMajorityState.
   */
  override fun updateMajority(isAdult: UserMajority) = majorityRepository.setUserMajority(isAdult)

  /**
   * Progress and the result are read through updateProfileState.
   */
  override fun updateProfile(profile: Profile) {
    scheduleRequest(Request.UpdateProfile(profile))
  }

  /**
   * This holds LCE states of a Unit result, so it signals only loading, success or error.
   */
  override fun updateProfileState(): Observable<LceStateGeneric<Unit, Throwable>> = stateChanges
    .filter { it.updateProfileState != null }
    .map { it.updateProfileState!! }
    .distinctUntilChanged()

  /**
   * The scenarios string is passed to getProfileForm unchanged, and the result feeds form.
   */
  override fun getForm(scenarios: String) {
    scheduleRequest(Request.GetForm(scenarios))
  }

  /**
   * The outcome is stored in deleteAccountStatus and emitted by the deleteAccountStatus stream.
   */
  override fun deleteAccount() {
    scheduleRequest(Request.DeleteAccount)
  }

  /**
   * This is the only request that puts a value into userPassedAgeVerificationState.
   */
  override fun fetchUserPassedAgeVerificationState() {
    scheduleRequest(Request.FetchUserPassedAgeVerificationState)
  }

  /**
   * Passing withUpdate true matters only together with fromCache true. Only then is a network
   * refresh queued after the cached card.
   */
  override fun getCard(fromCache: Boolean, withUpdate: Boolean) {
    scheduleRequest(Request.GetCard(fromCache, withUpdate))
  }

  /**
   * This is the same shared lazy chain on every read, so all subscribers see identical distinct
   * card states.
   */
  override val cardState: Observable<LceStateGeneric<Card, Throwable>>
    get() = cardStateSource

  /**
   * This stream stays silent until deleteAccount has been called.
   */
  override val deleteAccountStatus: Observable<LceStateGeneric<DeleteAccountStatus, Throwable>>
    get() = deleteAccountStatusStates

  /**
   * Tokens arrive only after refreshToken, and a repeated identical token is not re-emitted.
   */
  override val fcmToken: Observable<String>
    get() = fcmTokenStates

  /**
   * This carries both draft and commit results, because both reduce into the same field.
   */
  override val formDraft: Observable<LceStateGeneric<FormDraft, Throwable>>
    get() = formDraftStates

  /**
   * Each subscription requests the info again; only loaded info is passed on, so a failed request
   * does not end the stream.
   */
  override val loyaltyStatusInfo: Observable<String>
    get() = stateChanges
      .filter { it.loyaltyStatusInfo?.content != null }
      .map { it.loyaltyStatusInfo!!.content!! }
      .distinctUntilChanged()
      .withBootstrap { scheduleRequest(Request.GetLoyaltyStatusInfo) }

  /**
   * A cached refresh arrives 100 ms after the request. A network refresh is not delayed.
   */
  override val profileState: Observable<LceStateGeneric<Profile, Throwable>>
    get() = profileStateSource

  /**
   * This reflects repository changes made either by updateMajority or by an UpdateMajority
   * request.
   */
  override val userMajorityState: Observable<UserMajority>
    get() = userMajorityStates

  override val userPassedAgeVerificationState: Observable<Boolean>
    get() = userPassedAgeVerificationStates

  /**
   * Passing true reads the cached profile with the added delay, and false goes to the network.
   */
  override fun refreshProfile(fromCache: Boolean) {
    scheduleRequest(Request.GetProfile(fromCache))
  }

  /**
   * A failure still yields a token value, so subscribers of fcmToken do not receive an error.
   */
  override fun refreshToken() {
    scheduleRequest(Request.RefreshToken)
  }

  /**
   * This goes through the request queue, unlike updateMajority. Call
   * fetchUserPassedAgeVerificationState afterwards to see the new value on the stream.
   */
  override fun updateUserPassAgeVerification(userPassedAgeVerification: Boolean) {
    scheduleRequest(Request.UpdateUserPassedAgeVerificationState(userPassedAgeVerification))
  }
}
