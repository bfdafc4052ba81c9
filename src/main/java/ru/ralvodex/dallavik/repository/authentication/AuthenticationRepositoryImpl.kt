package ru.ralvodex.dallavik.repository.authentication

import android.os.Build
import io.reactivex.Completable
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.app.AppInfo
import ru.ralvodex.base.domain.core.util.device.DeviceInfo
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.models.authentification.DataConfirmRequest
import ru.ralvodex.dallavik.data.network.models.authentification.LoginResponseNM
import ru.ralvodex.dallavik.data.network.models.authentification.NewPasswordRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.PasswordRecoveryConfirmationBySmsRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.PasswordRecoverySmsRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.PasswordRecoverySmsResponseNM
import ru.ralvodex.dallavik.data.network.models.authentification.ResendPasswordRecoverySmsRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.SendRegistrationPasswordRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.SendRegistrationPasswordResponseNM
import ru.ralvodex.dallavik.data.network.models.authentification.SmartKitConfirmRequest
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
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.repository.datamappers.authentification.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.authentification.toNetworkModel
import ru.ralvodex.dallavik.repository.launch.LaunchRepository
import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository
import ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepository

class AuthenticationRepositoryImpl @Inject constructor(
        private val sparApiGate: SparApiGate,
        private val smartKitApiGate: SmartKitApiGate,
        private val appInfo: AppInfo,
        private val tempTokenPersistence: TempTokenPersistence,
        private val sessionPersistence: SessionPersistence,
        private val smartKitSessionPersistence: SmartKitSessionPersistence,
        private val firebaseTokenPersistence: MessagingTokenPersistence,
        private val appInstallationIdPersistence: AppInstallationIdPersistence,
        private val totpTokenPersistence: TOTPTokenPersistence,
        private val authenticationPhonePersistence: AuthenticationPhonePersistence,
        private val signatureHelper : SignatureHelper,
        private val launchRepository: LaunchRepository,
        private val middlewareRepository: MiddlewareRepository,
        private val pushsettingRepository: PushsettingRepository,
        private val accountPersistence: AccountPersistence,
        private val deviceInfo: DeviceInfo,
        private val schedulers: AppSchedulers
) : AuthenticationRepository {

    private val apiVersion = 11
    /**
     * Held only in memory and empty until requestPhoneLoginBySms or resendPhoneConfirmSms
     * succeeds. requestConfirmPhoneLoginBySms sends it as the cookie, so on this instance it must
     * come after one of them.
     */
    private var sessionToken: String = ""
    /**
     * Copied from the last login SMS response and sent back unchanged on confirmation. Starts at
     * 0.
     */
    private var confirmAttempts: Int = 0

    /**
     * The session info is saved before push settings are touched. The current push value is
     * inverted and passed to changeAllPush. onLoggedIn runs only after that change completes, so
     * any earlier failure skips it.
     */
    override fun login(authCredentials: AuthCredentials): Completable {
        return sparApiGate.anyState { _, api -> api.login(authCredentials.toNetworkModel()) }
                .map { it.toDomainModel() }
                .map { smartKitAuthState ->
                    smartKitSessionPersistence.saveSessionInfo(smartKitAuthState)
                    // Returned unchanged so the chain continues after the save.
                    smartKitAuthState
                }
                .flatMap { smartKitAuthState -> pushsettingRepository.currentSettings() }
                .flatMapCompletable { pushsettingRepository.changeAllPush(!it) }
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
                                    osName = appInfo.getPlatform(),
                                    appVersion = appInfo.getAppVersion(true),
                                    cookie = getSessionToCookie(sessionState.sessionId),
                                    apiVersion = apiVersion,
                                    data = LogoutRequest(LogoutRequest.LogoutRequestData(sessionState.userId))
                            )
                    )
                    .toSingleDefault(Unit)
        }
                .doOnSuccess { sessionState ->
                    sparApiGate.setUserState(ApiSessionState.UserNotLoggedIn)
                }
                .ignoreElement()
                .subscribeOn(schedulers.io)
    }

    /**
     * Only an OK response replaces the stored temp token. Any other response type completes
     * without error and keeps the previous token.
     */
    override fun requestPasswordRecoverySms(phone: String): Completable {
        return sparApiGate
                .anyState { _, api -> api.requestPasswordRecoverySms(PasswordRecoverySmsRequestNM(phone)) }
                .map { passwordRecoverySmsResponse ->
                    (passwordRecoverySmsResponse as? PasswordRecoverySmsResponseNM.OK)?.token
                }
                .doOnSuccess { token ->
                    token?.let { tempTokenPersistence.authToken = it }
                }
                .ignoreElement()
    }

    /**
     * Relies on sessionToken and confirmAttempts set by an earlier login SMS request on this
     * instance.
     */
    override fun requestConfirmPhoneLoginBySms(code: String): Completable {
        return smartKitApiGate
                .anyState { _, api ->
                    api.requestSmartKitConfirm(
                            osName = appInfo.getPlatform(),
                            appVersion = appInfo.getAppVersion(true),
                            cookie = getSessionToCookie(sessionToken),
                            apiVersion = apiVersion,
                            confirmAttempt = confirmAttempts,
                            data = SmartKitConfirmRequest(DataConfirmRequest(code))
                    )
                }
                .flatMapCompletable { sessionInfo ->
                    sparApiGate.setUserState(
                            ApiSessionState.UserLoggedIn(
                                    userId = sessionInfo.userId,
                                    sessionId = sessionInfo.sessionId.toString(),
                                    sessionToken = sessionToken
                            )
                    )
                    // These calls run as soon as the confirm response arrives. Only onLoggedIn is
                    // the returned Completable, so the gate state and session are already set if
                    // it fails.
                    smartKitSessionPersistence.saveSessionInfo(sessionInfo)
                    launchRepository.onLoggedIn()
                }
    }

    /**
     * The messaging token is optional. When it is absent, null is sent instead of failing the
     * login.
     */
    override fun requestPhoneLoginBySms(phone: String): Completable {
        return smartKitApiGate
                .anyState { _, api ->
                    firebaseTokenPersistence.messagingToken
                            .map { api to it }
                }
                .flatMap { (api, token) ->
                    val msgToken : String? = token.getOrNull()
                    // Read once because it goes into both appVersion and devInfo.
                    val appVersion = appInfo.getAppVersion(true)
                    // devInfo example: device info "X1", SDK 33 and version "1.2.3" give
                    // "/X1/OS/33/-TOUCH.x/v.1.2.3".
                    api.requestSmartKitLogin(
                            phone = phone,
                            token = msgToken,
                            osName = appInfo.getPlatform(),
                            iid = totpTokenPersistence.getTotpToken(),
                            localTimeUnix = signatureHelper.timeTimestampSeconds().mustBeValidTimeUnix(),
                            appVersion = appVersion,
                            apiVersion = 11,
                            lang = "ru-RU",
                            devInfo = """/${deviceInfo.deviceInfo}/OS/${Build.VERSION.SDK_INT}/-TOUCH.x/v.$appVersion""",
                            hostName = deviceInfo.appName
                    )
                }
                .doOnSuccess { sessionInfo ->
                    sessionToken = sessionInfo.sessionToken
                }
                .flatMapCompletable { sessionInfo ->
                    sparApiGate.setUserState(ApiSessionState.UserLoggedIn(
                            userId = sessionInfo.userId,
                            sessionId = sessionInfo.sessionId.toString(),
                            sessionToken = sessionInfo.sessionToken
                    ))
                    // Kept for the next confirm request. This flow saves to sessionPersistence,
                    // while confirmation saves to smartKitSessionPersistence.
                    confirmAttempts = sessionInfo.confirmAttempt
                    sessionPersistence.saveSessionInfo(sessionInfo)
                    // All work above runs synchronously, so nothing is left to wait for.
                    Completable.complete()
                }
    }

    /**
     * Arguments are positional, so their order must match requestSmartKitLogin's parameters. A
     * successful response updates the same state as requestPhoneLoginBySms.
     */
    override fun resendPhoneConfirmSms(): Completable {
        return smartKitApiGate
                .anyState { _, api ->
                    firebaseTokenPersistence.messagingToken
                            .map { api to it }
                }
                .flatMap { (api, token) ->
                    api.requestSmartKitLogin(
                            token.getOrNull(),
                            appInfo.getPlatform(),
                            totpTokenPersistence.getTotpToken(),
                            signatureHelper.timeTimestampSeconds().mustBeValidTimeUnix(),
                            appInfo.getAppVersion(true)
                    )
                }
                .doOnSuccess { sessionInfo ->
                    sessionToken = sessionInfo.sessionToken
                    sparApiGate.setUserState(ApiSessionState.UserLoggedIn(
                            userId = sessionInfo.userId,
                            sessionId = sessionInfo.sessionId.toString(),
                            sessionToken = sessionInfo.sessionToken
                    ))
                    confirmAttempts = sessionInfo.confirmAttempt
                    sessionPersistence.saveSessionInfo(sessionInfo)
                }
                .ignoreElement()
    }

    override fun resendRequestPasswordRecoverySms(): Completable {
        // The token is read when this method is called, not on subscription. A missing token is
        // sent as an empty string rather than failing locally.
        var token = tempTokenPersistence.authToken
        if (token == null)
            token = ""
        return sparApiGate
                .anyState { _, api ->
                    api.resendRequestPasswordRecoverySms(ResendPasswordRecoverySmsRequestNM(token))
                }
                .map { passwordRecoverySmsResponse ->
                    (passwordRecoverySmsResponse as? PasswordRecoverySmsResponseNM.OK)?.token
                }
                .doOnSuccess { newToken ->
                    newToken?.let { tempTokenPersistence.authToken = it }
                }
                .ignoreElement()
    }

    /**
     * The token is read at call time here as well. An OK response replaces the temp token.
     * middlewareRepository.getToken() runs after any successful response, whether it is OK or not.
     */
    override fun sendNewPassword(password: String): Completable {
        var token = tempTokenPersistence.authToken
        if (token == null)
            token = ""
        return sparApiGate
                .anyState { _, api -> api.sendNewPassword(NewPasswordRequestNM(password, token)) }
                .map { token ->
                    (token as? LoginResponseNM.OK)?.let { tokenResponse ->
                        tokenResponse.token
                    }
                }
                .doOnSuccess { token ->
                    token?.let { tempTokenPersistence.authToken = it }
                }
                .flatMapCompletable { middlewareRepository.getToken() }
    }

    override fun sendPasswordRecoveryConfirmationBySms(code: String): Completable {
        var token = tempTokenPersistence.authToken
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
     * Only an OK response is saved to the account; other responses complete without error. The
     * birth date is parsed as yyyy-MM-dd, e.g. "1990-05-14". Text that cannot be parsed throws
     * inside doOnSuccess and becomes this Completable's error. The wallet and fast payment flags
     * are always saved as false and true.
     */
    override fun sendRegistrationPassword(password: String): Completable {
        var token = tempTokenPersistence.authToken
        if (token == null)
            token = ""
        return sparApiGate
                .anyState { _, api -> api.sendRegistrationPassword(SendRegistrationPasswordRequestNM(token, password)) }
                .doOnSuccess { response ->
                    (response as? SendRegistrationPasswordResponseNM.OK)?.let { response ->
                        accountPersistence.saveAccount(
                                login = response.phone,
                                firstName = response.firstName,
                                lastName = response.lastName,
                                email = response.email,
                                gender = response.gender.toDomainModel(),
                                dateOfBirth = response
                                        .dateOfBirth
                                        ?.let { birthDate ->
                                            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthDate)
                                        },
                                cardNumber = response.card?.number,
                                bonusAccountNumber = response.loyaltyCard?.number,
                                isAppleWalletActive = false,
                                isFastPaymentActive = true
                        )
                    }
                }
                .ignoreElement()
    }


    override fun setPhone(phone: String) {
        authenticationPhonePersistence.setPhone(phone)
    }

    override fun authState(): Observable<SmartKitAuthState> {
        return smartKitSessionPersistence.authStateObservable()
    }

    override fun isNewUser(): Boolean {
        return smartKitSessionPersistence.isNewUser()
    }

    override fun phone(): Observable<String> {
        return authenticationPhonePersistence.phone()
    }

}
