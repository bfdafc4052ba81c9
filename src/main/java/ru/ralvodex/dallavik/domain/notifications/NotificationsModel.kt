package ru.ralvodex.dallavik.domain.notifications

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric

interface NotificationsModel {
    /**
     * Sends the push-notifications token to the server
     */
    fun sendPushToken()

    /**
     * Sends the auth time to the server
     */
    fun sendAuthTime()

    fun sendPushSetting()

    /**
     * Emits the state of sendPushSetting calls, and nothing before the first call.
     */
    fun sendPushSettingState(): Observable<LceStateGeneric<Unit, Throwable>>
}
