/*
 * Drives the login screen's phone check, SMS login request, password login and logout as reactive
 * requests. Public methods wrap their arguments in a Request and pass it to scheduleRequest.
 * createCommand turns each Request into a repository call whose progress comes back as Actions
 * carrying loading, content or error states. reduceState copies each Action into its own State
 * field, and the *State() methods read that field back from stateChanges. The phone that password
 * login uses comes from the repository, so setPhone must run before startAuthentication.
 */
package ru.ralvodex.dallavik.domain.authentication.login

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.authentication.AuthCredentials
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepository

/**
 * The initial State() has all four fields null, so each state stream emits nothing until its first
 * request produces an Action.
 */
class LoginModelImpl @Inject constructor(
    internal val authenticationRepository: AuthenticationRepository,
    schedulers: AppSchedulers
) : ReactiveModel<LoginModelImpl.State, LoginModelImpl.Request, LoginModelImpl.Action>(State(), schedulers), LoginModel {

    // State
    data class State(
        val isPhoneUnique: LceStateGeneric<Boolean, Throwable>? = null,
        val authenticationState: LceStateGeneric<Unit, Throwable>? = null,
        val logoutState: LceStateGeneric<Unit, Throwable>? = null,
        val phoneLoginBySmsState: LceStateGeneric<Unit, Throwable>? = null
    )

    // Action
    sealed class Action {
        /**
         * In the shown command the Boolean content is always true, because PhoneUniqueCheck maps a
         * completed SMS request to true.
         */
        data class UpdatePhoneUniqueState(val state: LceStateGeneric<Boolean, Throwable>): Action()
        data class UpdateAuthenticationState(val state: LceStateGeneric<Unit, Throwable>): Action()
        data class UpdateLogoutState(val state: LceStateGeneric<Unit, Throwable>): Action()
        data class UpdatePhoneLoginBySmsState(val state: LceStateGeneric<Unit, Throwable>): Action()
    }

    // Request
    sealed class Request {
        data class PhoneUniqueCheck(val phone: String): Request()
        /**
         * Carries only the password; the phone is read from the repository when the command runs.
         */
        data class StartAuthentication(val password: String): Request()
        data class PhoneLoginBySms(val phone: String): Request()
        /**
         * A singleton, since logout needs no arguments.
         */
        object StartLogout: Request()
    }

    /**
     * Nulls are filtered out so no state is shown before the first request. distinctUntilChanged
     * drops re-emissions caused when a different State field changes, because every update emits
     * the whole State.
     */
    override fun authenticationState(): Observable<LceStateGeneric<Unit, Throwable>> = stateChanges
        .filter { it.authenticationState != null }
        .map { it.authenticationState!! }
        .distinctUntilChanged()

    override fun logoutState(): Observable<LceStateGeneric<Unit, Throwable>> = stateChanges
        .filter { it.logoutState != null }
        .map { it.logoutState!! }
        .distinctUntilChanged()

    /**
     * Result arrives on logoutState().
     */
    override fun startLogout() {
        scheduleRequest(Request.StartLogout)
    }

    /**
     * Passed straight through from the repository, without going through State.
     */
    override fun authState(): Observable<SmartKitAuthState> = authenticationRepository.authState()

    override fun phoneLoginBySms(phone: String) {
        scheduleRequest(Request.PhoneLoginBySms(phone))
    }

    /**
     * Filtered and de-duplicated the same way as authenticationState().
     */
    override fun phoneLoginBySmsState(): Observable<LceStateGeneric<Unit, Throwable>> = stateChanges
        .filter { it.phoneLoginBySmsState != null }
        .map { it.phoneLoginBySmsState!! }
        .distinctUntilChanged()

    /**
     * Read-through to the repository, which also supplies the phone for StartAuthentication.
     */
    override fun phone(): Observable<String> {
        return authenticationRepository.phone()
    }

    override fun phoneUniqueCheckState(): Observable<LceStateGeneric<Boolean, Throwable>> = stateChanges
        .filter { it.isPhoneUnique != null }
        .map { it.isPhoneUnique!! }
        .distinctUntilChanged()

    /**
     * Stores the phone in the repository rather than in State, where the next startAuthentication
     * call will read it.
     */
    override fun setPhone(phone: String) {
        authenticationRepository.setPhone(phone)
    }

    override fun startAuthentication(password: String) {
        scheduleRequest(Request.StartAuthentication(password))
    }

    override fun startPhoneUniqueCheck(phone: String) {
        scheduleRequest(Request.PhoneUniqueCheck(phone))
    }

    /**
     * Each branch maps one Request type to exactly one Action type, which reduceState then
     * handles.
     */
    override fun createCommand(request: Request, state: State): Observable<Action> {
        return when (request) {
            // The phone counts as unique once the login SMS request for it is accepted.
            is Request.PhoneUniqueCheck -> authenticationRepository
                .requestPhoneLoginBySms(request.phone)
                .toSingleDefault(true)
                .toLceEventObservable(Action::UpdatePhoneUniqueState)

            is Request.StartAuthentication -> authenticationRepository
                .phone()
                .take(1)
                .flatMap {
                    // take(1) above limits this to one login using the phone current at request
                    // time. Without it, each later phone emission would start another login.
                    authenticationRepository.login(AuthCredentials(it, request.password))
                        .toLceEventObservable(Action::UpdateAuthenticationState)
                }

            is Request.StartLogout -> authenticationRepository
                .logout()
                .toLceEventObservable(Action::UpdateLogoutState)

            is Request.PhoneLoginBySms -> authenticationRepository
                .requestPhoneLoginBySms(request.phone)
                .toLceEventObservable(Action::UpdatePhoneLoginBySmsState)
        }
    }

    /**
     * copy replaces only the field matching the Action, so the other operations' latest states are
     * kept.
     */
    override fun reduceState(previousState: State, action: Action): State {
        return when (action) {
            is Action.UpdatePhoneUniqueState -> previousState.copy(isPhoneUnique = action.state)
            is Action.UpdateLogoutState -> previousState.copy(logoutState = action.state)
            is Action.UpdateAuthenticationState -> previousState.copy(authenticationState = action.state)
            is Action.UpdatePhoneLoginBySmsState -> previousState.copy(phoneLoginBySmsState = action.state)
        }
    }
}
