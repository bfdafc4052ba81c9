package ru.ralvodex.dallavik.repository.authentication

import android.os.Build
import io.reactivex.Completable
import io.reactivex.Observable
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Response
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.app.AppInfo
import ru.ralvodex.base.domain.core.util.device.DeviceInfo
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.models.authentification.DataConfirmRequest
import ru.ralvodex.dallavik.data.network.models.authentification.DataUserLoginRequest
import ru.ralvodex.dallavik.data.network.models.authentification.DeviceLoginRequest
import ru.ralvodex.dallavik.data.network.models.authentification.ErrorLoginResponseNM
import ru.ralvodex.dallavik.data.network.models.authentification.NewPasswordRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.PasswordRecoveryConfirmationBySmsRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.PasswordRecoverySmsRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.ResendPasswordRecoverySmsRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.SendRegistrationPasswordRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.SmartKitConfirmRequest
import ru.ralvodex.dallavik.data.network.models.authentification.SmartKitLoginRequest
import ru.ralvodex.dallavik.data.network.models.authentification.SmartKitLoginResponse
import ru.ralvodex.dallavik.data.network.models.authentification.UserLoginRequest
import ru.ralvodex.dallavik.data.network.models.profile.LogoutRequest
import ru.ralvodex.dallavik.data.network.servers.ApiSessionState
import ru.ralvodex.dallavik.data.network.servers.SmartKitApiGate
import ru.ralvodex.dallavik.data.network.servers.SparApiGate
import ru.ralvodex.dallavik.data.storage.persistence.AppInstallationIdPersistence
import ru.ralvodex.dallavik.data.storage.persistence.AuthenticationPhonePersistence
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence
import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence
import ru.ralvodex.dallavik.data.storage.persistence.TOTPTokenPersistence
import ru.ralvodex.dallavik.data.storage.persistence.TempTokenPersistence
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountPersistence
import ru.ralvodex.dallavik.domain.entities.authentication.AuthCredentials
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState
import ru.ralvodex.dallavik.repository.datamappers.authentification.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.authentification.toNetworkModel
import ru.ralvodex.dallavik.repository.launch.LaunchRepository
import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository
import ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepository

class AuthenticationRepositoryImpl @Inject constructor(
        private val sparApiGate: SparApiGate,
        private val smartKitApiGate: SmartKitApiGate,
        internal val appInfo: AppInfo,
        private val tempTokenPersistence: TempTokenPersistence,
        internal val sessionPersistence: SessionPersistence,
        internal val smartKitSessionPersistence: SmartKitSessionPersistence,
        private val firebaseTokenPersistence: MessagingTokenPersistence,
        internal val appInstallationIdPersistence: AppInstallationIdPersistence,
        internal val totpTokenPersistence: TOTPTokenPersistence,
        internal val authenticationPhonePersistence: AuthenticationPhonePersistence,
        private val signatureHelper : SignatureHelper,
        private val launchRepository: LaunchRepository,
        internal val middlewareRepository: MiddlewareRepository,
        internal val pushsettingRepository: PushsettingRepository,
        internal val accountPersistence: AccountPersistence,
        internal val deviceInfo: DeviceInfo,
        private val schedulers: AppSchedulers
) : AuthenticationRepository {

    private val apiVersion = 11
    /**
     * Held only in memory and empty until requestPhoneLoginBySms or resendPhoneConfirmSms
     * succeeds. It is the session id from the login response's X-Session-id header;
     * requestConfirmPhoneLoginBySms sends it as the cookie, so on this instance it must come after
     * one of them.
     */
    internal var sessionToken: String = ""
    /**
     * The user id from the last login SMS response, sent back on confirmation. Starts at 0.
     */
    internal var userId: Int = 0

    /**
     * The session info is saved before push settings are touched. The current push setting is
     * then read and sent to the server unchanged. onLoggedIn runs only after that change completes,
     * so any earlier failure skips it.
     */
    override fun login(authCredentials: AuthCredentials): Completable {
        return sparApiGate.anyState { _, api -> api.login(authCredentials.toNetworkModel()) }
                .map { it.toDomainModel() }
                .map { loginResult ->
                    smartKitSessionPersistence.setAuthState(
                            SmartKitAuthorizedState(loginResult.sessionId, loginResult.userId.toInt(), apiVersion)
                    )
                    // Returned unchanged so the chain continues after the save.
                    loginResult
                }
                .flatMap { smartKitAuthState -> pushsettingRepository.currentSettings() }
                .flatMapCompletable { pushsettingRepository.changeAllPush(it) }
                .andThen(launchRepository.onLoggedIn())
    }

    /**
     * onLoggedOut runs before the server logout, so local logout still happens if the request then
     * fails. The Spar gate is set to UserNotLoggedIn only when the whole chain succeeds.
     */
    override fun logout(): Completable {
        return smartKitApiGate.onlyAuthorized { sessionState, api ->
            launchRepository.onLoggedOut()
                    .andThen(
                            api.logout(
                                    appInfo.getPlatform(),
                                    appInfo.getAppVersion(true),
                                    getSessionToCookie(sessionState.sessionId),
                                    sessionState.clientId,
                                    LogoutRequest(LogoutRequest.LogoutRequestData(sessionState.userId))
                            )
                    )
                    .toSingleDefault(Unit)
        }
                .doOnSuccess { sessionState ->
                    sparApiGate.setUserState(ApiSessionState.UserNotLoggedIn)
                }
                // ends the SmartKit session too (the app returns to the guest tabs) and drops the cached profile
                .doOnSuccess {
                    smartKitSessionPersistence.setAuthState(SmartKitGuestState())
                    accountPersistence.setCachedProfile(null)
                }
                .ignoreElement()
                .subscribeOn(schedulers.io)
    }

    /**
     * A response with a token replaces the stored temp token. A response without one completes
     * without error and keeps the previous token.
     */
    override fun requestPasswordRecoverySms(phone: String): Completable {
        return sparApiGate
                .anyState { _, api -> api.requestPasswordRecoverySms(PasswordRecoverySmsRequestNM(phone)) }
                .doOnSuccess { passwordRecoverySmsResponse ->
                    passwordRecoverySmsResponse.value?.let { tempTokenPersistence.setAuthToken(it) }
                }
                .ignoreElement()
    }

    /**
     * Relies on sessionToken and userId set by an earlier login SMS request on this instance. On
     * success the user is new when the server asks for at least one required screen; the SmartKit
     * session and the gate's state are then set, and onLoggedIn runs with its errors dropped.
     */
    override fun requestConfirmPhoneLoginBySms(code: String): Completable {
        return smartKitApiGate
                .anyState { _, api ->
                    api.requestSmartKitConfirm(
                            appInfo.getPlatform(),
                            appInfo.getAppVersion(true),
                            getSessionToCookie(sessionToken),
                            apiVersion,
                            userId,
                            SmartKitConfirmRequest(DataConfirmRequest(code))
                    )
                }
                .flatMapCompletable { response ->
                    if (response.isSuccessful) {
                        smartKitSessionPersistence.isNewUser = !response.body()?.data?.requiredScreens.isNullOrEmpty()
                        sparApiGate.setUserState(
                                ApiSessionState.UserLoggedIn(
                                        userId = userId,
                                        sessionId = sessionToken,
                                        sessionToken = sessionToken
                                )
                        )
                        smartKitSessionPersistence.setAuthState(SmartKitAuthorizedState(sessionToken, userId, apiVersion))
                        launchRepository.onLoggedIn().onErrorComplete()
                    } else {
                        Completable.error(response.toNetworkException())
                    }
                }
    }

    /**
     * The messaging token is optional: when Firebase has none, its placeholder is sent instead of
     * failing the login.
     */
    override fun requestPhoneLoginBySms(phone: String): Completable {
        return smartKitApiGate
                .anyState { _, api ->
                    firebaseTokenPersistence.messagingToken
                            .map { api to it }
                }
                .flatMap { (api, token) ->
                    api.requestSmartKitLogin(
                            appInfo.getPlatform(),
                            appInfo.getAppVersion(true),
                            totpTokenPersistence.getToken(),
                            apiVersion,
                            loginRequest(phone, token)
                    )
                }
                .flatMapCompletable { response -> storeLoginSession(response) }
    }

    /**
     * Same request as requestPhoneLoginBySms for the phone entered before. A successful response
     * updates the same state.
     */
    override fun resendPhoneConfirmSms(): Completable {
        return smartKitApiGate
                .anyState { _, api ->
                    firebaseTokenPersistence.messagingToken
                            .map { api to it }
                }
                .flatMap { (api, token) ->
                    api.requestSmartKitLogin(
                            appInfo.getPlatform(),
                            appInfo.getAppVersion(true),
                            totpTokenPersistence.getToken(),
                            apiVersion,
                            loginRequest(authenticationPhonePersistence.phone, token)
                    )
                }
                .flatMapCompletable { response -> storeLoginSession(response) }
    }

    /**
     * The phone, and the device with its installation id, platform, vendor, store and model; the
     * messaging token fills both token slots.
     */
    private fun loginRequest(phone: String, token: String) = SmartKitLoginRequest(
            DataUserLoginRequest(
                    UserLoginRequest(phone),
                    DeviceLoginRequest(
                            appInstallationIdPersistence.appInstallationId,
                            token,
                            appInfo.getPlatform(),
                            deviceInfo.vendor,
                            deviceInfo.store,
                            deviceInfo.model,
                            token
                    )
            )
    )

    /**
     * A successful login keeps the session id from the X-Session-id header (empty when missing)
     * and the user id from the body (0 when missing) for the confirmation, which records the
     * session for the legacy gate once the code is taken. A failed one becomes a NetworkException.
     */
    private fun storeLoginSession(response: Response<SmartKitLoginResponse>): Completable {
        if (!response.isSuccessful) return Completable.error(response.toNetworkException())
        sessionToken = response.headers()[X_SESSION_ID_HEADER].orEmpty()
        userId = response.body()?.data?.user?.id ?: 0
        return Completable.complete()
    }

    /**
     * The error body is read leniently as an ErrorLoginResponseNM and its detail becomes the
     * message; with no error body, the HTTP status message is used.
     */
    private fun Response<*>.toNetworkException(): NetworkException {
        val source = errorBody()?.source()
        val detail = source?.let {
            Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(ErrorLoginResponseNM::class.java)
                    .lenient()
                    .fromJson(it)
                    ?.detail
        }
        return NetworkException(detail ?: message())
    }

    override fun resendRequestPasswordRecoverySms(): Completable {
        // The token is read when this method is called, not on subscription. A missing token is
        // sent as an empty string rather than failing locally.
        var token = tempTokenPersistence.getAuthToken()
        if (token == null)
            token = ""
        return sparApiGate
                .anyState { _, api ->
                    api.resendRequestPasswordRecoverySms(ResendPasswordRecoverySmsRequestNM(token))
                }
                .doOnSuccess { passwordRecoverySmsResponse ->
                    passwordRecoverySmsResponse.value?.let { tempTokenPersistence.setAuthToken(it) }
                }
                .ignoreElement()
    }

    /**
     * The token is read at call time here as well. The temp token is dropped and the new session
     * stored, and onLoggedIn then runs with its errors dropped, so a failed follow-up does not fail
     * the password change.
     */
    override fun sendNewPassword(password: String): Completable {
        var token = tempTokenPersistence.getAuthToken()
        if (token == null)
            token = ""
        return sparApiGate
                .anyState { _, api -> api.sendNewPassword(NewPasswordRequestNM(password, token)) }
                .map { it.toDomainModel() }
                .flatMapCompletable { result ->
                    tempTokenPersistence.clearAuthToken()
                    sessionPersistence.setAuthState(
                            AuthorizedState(contactId = result.userId, sessionId = result.sessionId)
                    )
                    launchRepository.onLoggedIn().onErrorComplete()
                }
    }

    override fun sendPasswordRecoveryConfirmationBySms(code: String): Completable {
        var token = tempTokenPersistence.getAuthToken()
        if (token == null)
            token = ""
        return sparApiGate
                .anyState { _, api -> api.sendPasswordRecoveryConfirmationBySms(PasswordRecoveryConfirmationBySmsRequestNM(code, token)) }
                .flatMapCompletable {
                    // The helper stores the token from the response, then calls sendNewPassword
                    // with a random password.
                    buildVariantPasswordSetter(it, tempTokenPersistence, this)
                }
    }

    /**
     * The registration answer carries the new contact's session, which is stored like a login once
     * the temp token is dropped.
     */
    override fun sendRegistrationPassword(password: String): Completable {
        var token = tempTokenPersistence.getAuthToken()
        if (token == null)
            token = ""
        return sparApiGate
                .anyState { _, api -> api.sendRegistrationPassword(SendRegistrationPasswordRequestNM(token, password)) }
                .doOnSuccess { response ->
                    tempTokenPersistence.clearAuthToken()
                    sessionPersistence.setAuthState(
                            AuthorizedState(contactId = response.Id, sessionId = response.SessionId)
                    )
                }
                .ignoreElement()
    }


    override fun setPhone(phone: String) {
        authenticationPhonePersistence.phone = phone
    }

    override fun authState(): Observable<SmartKitAuthState> {
        return smartKitSessionPersistence.authStateObservable()
    }

    override fun isNewUser(): Boolean {
        return smartKitSessionPersistence.isNewUser
    }

    override fun phone(): Observable<String> {
        return authenticationPhonePersistence.phone()
    }

}

/**
 * The login response carries the new session id in this header.
 */
private const val X_SESSION_ID_HEADER = "X-Session-id"
