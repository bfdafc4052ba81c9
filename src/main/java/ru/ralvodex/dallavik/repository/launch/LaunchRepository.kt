package ru.ralvodex.dallavik.repository.launch

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.ralvodex.dallavik.data.network.models.middleware.CheckUpdateResponseNM
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewarePopup
import ru.ralvodex.dallavik.domain.entities.notifications.PushNotificationModel

/**
 * In LaunchRepositoryImpl most of these calls log failures and complete instead of passing the
 * error on.
 */
interface LaunchRepository {
    /**
     * Launch config fetch actions.
     */
    fun onConfigApp(version: String, appVersion: String, platform: String, buyerId: Int, screenSize: String): Completable

    /**
     * Launch popup actions.
     */
    fun getPopup(): Observable<MiddlewarePopup>

    /**
     * Launch check app update actions.
     */
    fun checkUpdate(): Single<CheckUpdateResponseNM>

    /**
     * Flow when user logged in/logged out
     */
    fun onLoggedIn(): Completable
    fun onLoggedOut(): Completable

    /**
     * Send messaging token of the device to server
     */
    fun updateUserDevice(deviceId: String): Completable

    /**
     * Send push notification info to server
     */
    fun sendNotificationInfo(notificationModel: PushNotificationModel): Completable

    /**
     * Called on app open
     */
    fun onAppOpened(): Completable

    /**
     * Fetches install referrer
     */
    fun checkInstallReferrer(): Completable

    /**
     * In LaunchRepositoryImpl this completes at once and does nothing.
     */
    fun onUpdateProfile(): Completable
}
