/*
 * Drives a password recovery flow over SMS: sending a recovery SMS to the stored phone, resending
 * it, confirming a code, confirming a phone login code and setting a new password. Each trigger
 * method hands a Request to scheduleRequest. createCommand turns that Request into a repository
 * call and wraps each LCE state of the call into an Action. reduceState copies the Action's state
 * into its own field of the immutable State. Each matching state method reads that field back from
 * stateChanges, so each operation has its own trigger, Request, Action and State field.
 */
package ru.ralvodex.dallavik.domain.authentication.passwordrecovery

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepository

/**
 * The model starts from a State with every field null, so no operation's stream emits until that
 * operation first reports progress.
 */
class PasswordRecoveryModelImpl @Inject constructor(
  internal val authenticationRepository: AuthenticationRepository,
  schedulers: AppSchedulers
) : ReactiveModel<PasswordRecoveryModelImpl.State, PasswordRecoveryModelImpl.Request, PasswordRecoveryModelImpl.Action>(
  initialState = PasswordRecoveryModelImpl.State(),
  schedulers = schedulers
), PasswordRecoveryModel {

  // PasswordRecoveryModel

  override fun phone(): Observable<String> {
    return authenticationRepository.phone()
  }

  override fun startPasswordRecovery() {
    scheduleRequest(Request.PasswordRecoverySms)
  }

  /**
   * Null values are skipped, so subscribers see nothing before the first recovery request. A State
   * emitted because another field changed still carries the same value here, and
   * distinctUntilChanged drops it when it equals the previous one.
   */
  override fun passwordRecoveryState(): Observable<LceStateGeneric<Unit, Throwable>> =
    stateChanges
      .filter { state -> state.passwordRecoverySms != null }
      .map { state -> state.passwordRecoverySms!! }
      .distinctUntilChanged()

  override fun resendPhoneConfirmationSms() {
    scheduleRequest(Request.ResendPasswordRecoverySms)
  }

  override fun resendPhoneConfirmationSmsState(): Observable<LceStateGeneric<Unit, Throwable>> =
    stateChanges
      .filter { state -> state.resendPasswordRecoverySms != null }
      .map { state -> state.resendPasswordRecoverySms!! }
      .distinctUntilChanged()

  override fun confirmPhoneBySms(code: String) {
    scheduleRequest(Request.ConfirmTempPasswordBySms(code))
  }

  override fun confirmPhoneBySmsState(): Observable<LceStateGeneric<Unit, Throwable>> =
    stateChanges
      .filter { state -> state.confirmationTempPasswordBySms != null }
      .map { state -> state.confirmationTempPasswordBySms!! }
      .distinctUntilChanged()

  override fun confirmPhoneLoginBySms(code: String) {
    scheduleRequest(Request.ConfirmPhoneLoginBySms(code))
  }

  override fun confirmPhoneLoginBySmsState(): Observable<LceStateGeneric<Unit, Throwable>> =
    stateChanges
      .filter { state -> state.confirmPhoneLoginBySmsState != null }
      .map { state -> state.confirmPhoneLoginBySmsState!! }
      .distinctUntilChanged()

  override fun setNewPassword(password : String) {
    scheduleRequest(Request.SetNewPassword(password))
  }

  override fun newPasswordState(): Observable<LceStateGeneric<Unit, Throwable>> =
    stateChanges
      .filter { state -> state.setNewPassword != null }
      .map { state -> state.setNewPassword!! }
      .distinctUntilChanged()

  // ReactiveModel

  override fun createCommand(request: Request, state: State): Observable<Action> {
    // Every branch ends in toLceEventObservable, which wraps each LCE state into the Action whose
    // field the matching state method reads.
    return when (request) {
      is Request.PasswordRecoverySms -> authenticationRepository.phone()
        .take(1)
        .flatMap { phone ->
          authenticationRepository.requestPasswordRecoverySms(phone)
            .toLceEventObservable { Action.UpdatePasswordRecoverySms(it) }
        }

      is Request.ConfirmPhoneLoginBySms -> authenticationRepository.requestConfirmPhoneLoginBySms(request.code)
        .toLceEventObservable { Action.UpdateConfirmPhoneLoginBySmsState(it) }

      is Request.ResendPasswordRecoverySms -> authenticationRepository.phone()
        .take(1)
        .flatMapCompletable { phone ->
          authenticationRepository.requestPasswordRecoverySms(phone) }
        .toLceEventObservable { Action.UpdateResendPasswordRecoverySms(it) }

      is Request.ConfirmTempPasswordBySms -> authenticationRepository.requestConfirmPhoneLoginBySms(request.code)
        .toLceEventObservable { Action.UpdateConfirmationTempPasswordBySms(it) }

      is Request.SetNewPassword -> authenticationRepository.sendNewPassword(request.password)
        .toLceEventObservable { Action.UpdateSetNewPassword(it) }

    }
  }
  /**
   * Each Action replaces exactly one field through copy and leaves the rest as they were. For
   * example, UpdateSetNewPassword changes only setNewPassword, so passwordRecoverySms keeps its
   * last value.
   */
  override fun reduceState(previousState: State, action: Action): State {
    return when (action) {
      is Action.UpdatePasswordRecoverySms -> previousState.copy(
        passwordRecoverySms = action.state
      )
      is Action.UpdateConfirmationTempPasswordBySms -> previousState.copy(
        confirmationTempPasswordBySms = action.state
      )
      is Action.UpdateSetNewPassword -> previousState.copy(
        setNewPassword = action.state
      )
      is Action.UpdateResendPasswordRecoverySms -> previousState.copy(
        resendPasswordRecoverySms = action.state
      )
      is Action.UpdateConfirmPhoneLoginBySmsState -> previousState.copy(
        confirmPhoneLoginBySmsState = action.state
      )
    }
  }

  // State

  data class State(
    val passwordRecoverySms: LceStateGeneric<Unit, Throwable>? = null,
    val resendPasswordRecoverySms: LceStateGeneric<Unit, Throwable>? = null,
    val confirmationTempPasswordBySms: LceStateGeneric<Unit, Throwable>? = null,
    val setNewPassword: LceStateGeneric<Unit, Throwable>? = null,
    val confirmPhoneLoginBySmsState: LceStateGeneric<Unit, Throwable>? = null
  )

  // Request

  sealed class Request {
    /**
     * This and ResendPasswordRecoverySms carry no data, because the phone is read from the
     * repository when the command runs.
     */
    object PasswordRecoverySms : Request()
    object ResendPasswordRecoverySms : Request()
    data class ConfirmTempPasswordBySms(val code: String) : Request()
    data class SetNewPassword(val password : String) : Request()
    data class ConfirmPhoneLoginBySms(val code: String) : Request()
  }

  // Action

  sealed class Action {
    /**
     * Each Action wraps one LCE state for exactly one State field, and reduceState pairs them one
     * to one.
     */
    data class UpdatePasswordRecoverySms(val state: LceStateGeneric<Unit, Throwable>) : Action()
    data class UpdateResendPasswordRecoverySms(val state: LceStateGeneric<Unit, Throwable>) : Action()
    data class UpdateConfirmationTempPasswordBySms(val state: LceStateGeneric<Unit, Throwable>) : Action()
    data class UpdateSetNewPassword(val state: LceStateGeneric<Unit, Throwable>) : Action()
    data class UpdateConfirmPhoneLoginBySmsState(val state: LceStateGeneric<Unit, Throwable>) : Action()
  }
}
