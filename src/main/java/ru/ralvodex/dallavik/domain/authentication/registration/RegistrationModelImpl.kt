/*
 * Runs a registration flow of SMS phone confirmation, password setting and SMS resending as a
 * reactive state machine. Each public call wraps its input in a Request and passes it to
 * scheduleRequest. createCommand turns the request into a repository call whose progress arrives
 * as Actions, and reduceState writes each Action into one nullable field of the immutable State.
 * Each observer method projects its own field out of stateChanges, so the four operations report
 * independently.
 */
package ru.ralvodex.dallavik.domain.authentication.registration

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepository

/**
 * The ReactiveModel base starts from a State with all four fields null, plus the given schedulers.
 */
class RegistrationModelImpl @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    schedulers: AppSchedulers
) : ReactiveModel<RegistrationModelImpl.State,
        RegistrationModelImpl.Request,
        RegistrationModelImpl.Action>(
    State(),
    schedulers
), RegistrationModel {

    // State
    data class State(
        val confirmPhoneBySmsState: LceStateGeneric<Unit, Throwable>? = null,
        val confirmPhoneLoginBySmsState: LceStateGeneric<Unit, Throwable>? = null,
        val setPasswordState: LceStateGeneric<Unit, Throwable>? = null,
        val resendPhoneConfirmSmsState: LceStateGeneric<Unit, Throwable>? = null
    )

    // Requests
    sealed class Request {
        data class ConfirmPhoneBySms(val code: String) : Request()
        data class ConfirmPhoneLoginBySms(val code: String) : Request()
        data class SetPassword(val password: String) : Request()
        /**
         * An object because a resend carries no input, so every resend schedules the same
         * instance.
         */
        object ResendPhoneConfirmSmsRequest : Request()
    }

    // Actions
    sealed class Action {
        data class ConfirmPhoneBySmsStateChange(
            val state: LceStateGeneric<Unit, Throwable>
        ) : Action()

        data class ConfirmPhoneLoginBySmsState(
            val state: LceStateGeneric<Unit, Throwable>
        ) : Action()

        data class SetPasswordStateChange(
            val state: LceStateGeneric<Unit, Throwable>
        ) : Action()

        data class ResendPhoneConfirmSmsRequestStateChange(
            val state: LceStateGeneric<Unit, Throwable>
        ) : Action()
    }

    /**
     * Picks the repository call for the request and gives toLceEventObservable the matching Action
     * constructor, which builds the Actions emitted for that call. The when has no else branch, so
     * a new Request subclass will not compile until it gets a branch here.
     */
    override fun createCommand(
        request: Request,
        state: State
    ): Observable<Action> = when (request) {
        is Request.ConfirmPhoneBySms -> authenticationRepository.requestConfirmPhoneLoginBySms(request.code)
            .toLceEventObservable(Action::ConfirmPhoneBySmsStateChange)

        is Request.ConfirmPhoneLoginBySms -> authenticationRepository.requestConfirmPhoneLoginBySms(request.code)
            .toLceEventObservable(Action::ConfirmPhoneLoginBySmsState)

        is Request.SetPassword -> authenticationRepository.sendRegistrationPassword(request.password)
            .toLceEventObservable(Action::SetPasswordStateChange)

        is Request.ResendPhoneConfirmSmsRequest -> authenticationRepository.resendPhoneConfirmSms()
            .toLceEventObservable(Action::ResendPhoneConfirmSmsRequestStateChange)
    }

    /**
     * Copies previousState and replaces only the field tied to the action's type, leaving the
     * other three untouched. A new Action subclass must be handled here too.
     */
    override fun reduceState(
        previousState: State,
        action: Action
    ): State = when (action) {
        // Each SMS confirmation result is stored in its own field
        is Action.ConfirmPhoneBySmsStateChange ->
            previousState.copy(confirmPhoneBySmsState = action.state)

        is Action.SetPasswordStateChange ->
            previousState.copy(setPasswordState = action.state)

        is Action.ResendPhoneConfirmSmsRequestStateChange ->
            previousState.copy(resendPhoneConfirmSmsState = action.state)

        is Action.ConfirmPhoneLoginBySmsState ->
            previousState.copy(confirmPhoneLoginBySmsState = action.state)
    }

    // Api
    override fun phone(): Observable<String> = authenticationRepository.phone()

    /**
     * Returns at once; the outcome is seen only through confirmPhoneBySmsState.
     */
    override fun confirmPhoneBySms(code: String): Unit = scheduleRequest(Request.ConfirmPhoneBySms(code))

    /**
     * Emits nothing until the first ConfirmPhoneBySms action arrives, because the field starts
     * null; the !! cannot throw since nulls are filtered out first. For example, if
     * setPasswordState changes while this field stays the same, the new State passes the filter,
     * but distinctUntilChanged drops the equal value.
     */
    override fun confirmPhoneBySmsState(): Observable<LceStateGeneric<Unit, Throwable>> = stateChanges
        .filter { it.confirmPhoneBySmsState != null }
        .map { it.confirmPhoneBySmsState!! }
        .distinctUntilChanged()

    override fun confirmPhoneLoginBySms(code: String): Unit = scheduleRequest(Request.ConfirmPhoneLoginBySms(code))

    /**
     * Same projection as confirmPhoneBySmsState, applied to the login confirmation field.
     */
    override fun confirmPhoneLoginBySmsState(): Observable<LceStateGeneric<Unit, Throwable>> = stateChanges
        .filter { it.confirmPhoneLoginBySmsState != null }
        .map { it.confirmPhoneLoginBySmsState!! }
        .distinctUntilChanged()

    override fun setPassword(password: String): Unit = scheduleRequest(Request.SetPassword(password))

    /**
     * Silent until setPassword is first called, then emits only when the password state value
     * changes.
     */
    override fun setPasswordState(): Observable<LceStateGeneric<Unit, Throwable>> = stateChanges
        .filter { it.setPasswordState != null }
        .map { it.setPasswordState!! }
        .distinctUntilChanged()

    override fun resendPhoneConfirmationSms(): Unit = scheduleRequest(Request.ResendPhoneConfirmSmsRequest)

    /**
     * Silent until the first resend; repeated equal states are dropped the same way.
     */
    override fun resendPhoneConfirmationSmsState(): Observable<LceStateGeneric<Unit, Throwable>> = stateChanges
        .filter { it.resendPhoneConfirmSmsState != null }
        .map { it.resendPhoneConfirmSmsState!! }
        .distinctUntilChanged()
}
