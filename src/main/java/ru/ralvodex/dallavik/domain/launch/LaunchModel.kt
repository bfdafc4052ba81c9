/*
 * Declares launch-time operations (referrer storage, device update, app-open, update check, popup
 * fetch, logout, notification info) that return nothing, plus two observable channels.
 */
package ru.ralvodex.dallavik.domain.launch

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewarePopup
import ru.ralvodex.dallavik.domain.entities.notifications.PushNotificationModel
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateResponse

interface LaunchModel {
    fun storeReferrerId(id: String)
    fun updateUserDevice()
    fun onAppOpened()
    fun checkUpdate()
    /**
     * Popup and update-check results are typed as LceStateGeneric over the payload type and
     * Throwable.
     */
    fun getPopupChannel(): Observable<LceStateGeneric<MiddlewarePopup, Throwable>>
    fun getCheckUpdateState(): Observable<LceStateGeneric<CheckUpdateResponse, Throwable>>
    fun sendNotificationInfo(notificationModel: PushNotificationModel)
    fun fetchPopup()
    fun onLoggedOut()
}
