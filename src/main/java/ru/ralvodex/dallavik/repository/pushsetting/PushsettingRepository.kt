package ru.ralvodex.dallavik.repository.pushsetting

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalTime
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewareUserSetting

interface PushsettingRepository {

    /**
     * Save settings only in local storage.
     * @param settings - PushSettings to save.
     * @return - complete if setting saved.
     */
    fun saveOnly(settings: MiddlewareUserSetting): Completable

    /**
     * Save setting to storage and update on server
     */
    fun setSleepTime(time: Pair<LocalTime, LocalTime>): Completable

    /**
     * Save all settings to server;
     */
    fun updateServerData(): Completable

    fun getSleepTime(): Observable<Pair<LocalTime, LocalTime>>

    /**
     * getSleetTime completes after re-emitting the stored sleep pair to getSleepTime subscribers.
     * Call it after subscribing to receive the current value.
     */
    fun getSleetTime(): Completable

    /**
     * The current "allow notifications" switch.
     */
    fun currentSettings(): Single<Boolean>

    /**
     * Sends the stored sleep time with [allowNotifications] to the server.
     */
    fun changeAllPush(allowNotifications: Boolean): Completable
}
