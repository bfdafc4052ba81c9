/*
 * Implements the launch-time network calls: remote config is fetched through SmartKitApi and saved
 * into ConfigApp, while popup, update, login, logout and app-open events go to MiddlewareServer.
 * The login, logout, app-open and wallet device calls each read the messaging token from
 * MessagingTokenPersistence first and pass it into their request. Push-notification info goes
 * through SmartKitApiGate, which supplies the authorized session state. Apart from getPopup and
 * checkInstallReferrer, every method catches failures, logging most of them, and completes or
 * returns a fallback value, so callers see success.
 */
package ru.ralvodex.dallavik.repository.launch

import com.galnedex.wallet.rx.WalletRx
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.app.AppInfo
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence
import ru.ralvodex.dallavik.data.network.api.SmartKitApi
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.models.middleware.CheckUpdateResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareAppOpenedNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareLoggedInNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareLoggedOutNM
import ru.ralvodex.dallavik.data.network.servers.KdPayServer
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.data.network.servers.SmartKitApiGate
import ru.ralvodex.dallavik.data.network.servers.SparApiGate
import ru.ralvodex.dallavik.data.storage.persistence.InstallReferrerPersistence
import ru.ralvodex.dallavik.data.storage.persistence.LaunchPersistence
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountPersistence
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewarePopup
import ru.ralvodex.dallavik.domain.entities.middleware.UpdateState
import ru.ralvodex.dallavik.domain.entities.notifications.PushNotificationModel
import ru.ralvodex.dallavik.repository.datamappers.config.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.middleware.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.notifications.toNetworkModel
import timber.log.Timber

class LaunchRepositoryImpl @Inject constructor(
    private val appSchedulers: AppSchedulers,
    internal val server: MiddlewareServer,
    private val kdPayServer: KdPayServer,
    private val sparApiGate: SparApiGate,
    private val smartKitApiGate: SmartKitApiGate,
    private val smartKitApi: SmartKitApi,
    internal val launchPersistence: LaunchPersistence,
    private val accountPersistence: AccountPersistence,
    internal val firebaseTokenPersistence: MessagingTokenPersistence,
    private val installReferrerPersistence: InstallReferrerPersistence,
    internal val configApp: ConfigApp,
    private val appInfo: AppInfo,
    internal val wallet: WalletRx
) : LaunchRepository {

    override fun onConfigApp(
        version: String,
        appVersion: String,
        platform: String,
        buyerId: Int,
        screenSize: String
    ): Completable {
        // The config is mapped and stored in ConfigApp only on success; doOnError logs before
        // ignoreElement and onErrorComplete turn any failure into normal completion, so configApp
        // keeps whatever it held before.
        return smartKitApi.getConfig(version, appVersion, platform, screenSize, 11)
            .map { response -> response.toDomainModel() }
            .doOnSuccess { config -> configApp.saveConfig(config) }
            // Config errors are logged and ignored
            .doOnError { error -> Timber.e(error) }
            .ignoreElement()
            .onErrorComplete()
    }

    /**
     * Popups whose IsShow flag is false are dropped before mapping, so subscribers receive only
     * popups to show; server errors pass through to the subscriber unchanged.
     */
    override fun getPopup(): Observable<MiddlewarePopup> =
        server.getPopup()
            .filter { popup -> popup.IsShow }
            .map { popup -> popup.toDomainModel() }
            .toObservable()

    /**
     * Any failure of the update check is replaced by a response carrying UpdateState.OK's name and
     * null, so subscribers always get a value in the OK state instead of an error.
     */
    override fun checkUpdate(): Single<CheckUpdateResponseNM> {
        return server
            .checkUpdate()
            .onErrorReturn { CheckUpdateResponseNM(UpdateState.OK.name, null) }
    }

    /**
     * The token read comes before the logged-in request; an error from either step is logged and
     * the Completable still completes.
     */
    override fun onLoggedIn(): Completable {
        return firebaseTokenPersistence.messagingToken
            .flatMapCompletable { token -> server.loggedIn(MiddlewareLoggedInNM(token)) }
            .doOnError { error -> Timber.e(error) }
            .onErrorComplete()
    }

    /**
     * Same shape as onLoggedIn but sends the logged-out model, so token or network errors never
     * fail the logout flow.
     */
    override fun onLoggedOut(): Completable {
        return firebaseTokenPersistence.messagingToken
            .flatMapCompletable { token -> server.loggedOut(MiddlewareLoggedOutNM(token)) }
            .doOnError(Timber::e)
            .onErrorComplete()
    }

    /**
     * Pairs the given deviceId with the stored token for the wallet; errors are dropped without
     * logging, and subscribeOn moves both the token read and the request onto the io scheduler.
     */
    override fun updateUserDevice(deviceId: String): Completable = firebaseTokenPersistence.messagingToken
        .flatMapCompletable { token -> wallet.updateUserDevice(deviceId, token) }
        .onErrorComplete()
        .subscribeOn(appSchedulers.io)

    override fun sendNotificationInfo(notificationModel: PushNotificationModel): Completable {
        // The gate's lambda receives the session state; sessionId becomes a cookie and userId is
        // sent as is. The request completes without a value, so toSingleDefault(Unit) gives the
        // lambda an element to return, which ignoreElement then drops.
        return smartKitApiGate.onlyAuthorized { state, smartKitApi ->
            smartKitApi.sendPushInfo(
                appInfo.getPlatform(),
                appInfo.getAppVersion(true),
                getSessionToCookie(state.sessionId),
                11,
                state.userId,
                notificationModel.toNetworkModel()
            )
                .toSingleDefault(Unit)
        }
            .ignoreElement()
            .onErrorResumeNext { error: Throwable ->
                Timber.e(error)
                // Errors from the gate or the request are logged and replaced by completion.
                Completable.complete()
            }
            .subscribeOn(appSchedulers.io)
    }

    /**
     * Reports the app start to the middleware with the current messaging token. Failures are
     * logged and dropped, like the other launch calls.
     */
    override fun onAppOpened(): Completable {
        return firebaseTokenPersistence.messagingToken
            .flatMapCompletable { token -> server.appOpened(MiddlewareAppOpenedNM(token)) }
            .doOnError(Timber::e)
            .onErrorComplete()
    }

    /**
     * fetchInstallReferrer runs on each subscription, not when this method is called; its
     * exceptions reach the subscriber as errors, and no scheduler is set here.
     */
    override fun checkInstallReferrer(): Completable {
        return Completable.fromCallable { installReferrerPersistence.fetchInstallReferrer() }
    }

    /**
     * Does nothing and completes immediately on subscribe.
     */
    override fun onUpdateProfile(): Completable {
        return Completable.complete()
    }
}
