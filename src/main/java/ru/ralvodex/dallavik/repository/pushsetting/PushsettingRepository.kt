package ru.ralvodex.dallavik.repository.pushsetting

import io.reactivex.Completable
import io.reactivex.Observable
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
}
