/*
 * Stores the sleep window in PushPersistence and sends the window, the notification flag and the
 * default time zone through MiddlewareRepository.setting. saveOnly only writes locally,
 * setSleepTime writes locally and sends, and changeAllPush and updateServerData send what is
 * stored. Two PublishRelays report changes to subscribers.
 */
package ru.ralvodex.dallavik.repository.pushsetting

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.TimeZone
import javax.inject.Inject
import org.threeten.bp.LocalTime
import ru.ralvodex.dallavik.data.storage.persistence.PushPersistence
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewareUserSetting
import ru.ralvodex.dallavik.repository.datamappers.timezone.toServerRequired
import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository

class PushsettingRepositoryImpl @Inject constructor(
    val middlewareRepository: MiddlewareRepository,
    val pushPersistence: PushPersistence
) : PushsettingRepository {

    /**
     * A PublishRelay never terminates and keeps no last value. A subscriber to getSleepTime gets
     * nothing until a pair is pushed, so subscribe first and then call getSleetTime to receive the
     * stored pair.
     */
    val sleepRelay = PublishRelay.create<Pair<LocalTime, LocalTime>>()

    val allowNotificationsRelay = PublishRelay.create<Boolean>()

    override fun saveOnly(settings: MiddlewareUserSetting): Completable {
        return Completable.fromAction {
            // A malformed time string throws here and fails the Completable. Fields already
            // assigned stay written. Relays fire only after both sleep times are stored.
            pushPersistence.sleepStart = settings.sleepStart.toLocalTime()
            pushPersistence.sleepEnd = settings.sleepEnd.toLocalTime()
            // allowNotifications is the system's notification switch, read live, so it is not
            // stored here.
            allowNotificationsRelay.accept(settings.allowNotifications)
            sleepRelay.accept(pushPersistence.sleepStart to pushPersistence.sleepEnd)
        }
    }

    override fun setSleepTime(time: Pair<LocalTime, LocalTime>): Completable {
        // The request is built when setSleepTime is called, so it reads the stored
        // allowNotifications at that moment, not at subscription. The merged Completable completes
        // only when both the local write and the setting call complete, and a failed call does not
        // undo the local write.
        return Completable
            .fromCallable {
                pushPersistence.sleepStart = time.first
                pushPersistence.sleepEnd = time.second
                sleepRelay.accept(time)
            }
            .mergeWith(
                middlewareRepository.setting(
                    MiddlewareUserSetting(
                        time.first.toServerPattern(),
                        time.second.toServerPattern(),
                        pushPersistence.allowNotifications,
                        TimeZone.getDefault().toServerRequired()
                    )
                )
            )
    }

    override fun updateServerData(): Completable {
        // The flag is read once here to build the request and read again in doOnComplete, so a
        // change made in between is published but not sent.
        return changeAllPush(pushPersistence.allowNotifications).doOnComplete {
            allowNotificationsRelay.accept(pushPersistence.allowNotifications)
        }
    }

    override fun getSleepTime(): Observable<Pair<LocalTime, LocalTime>> {
        return sleepRelay
    }

    override fun getSleetTime(): Completable {
        return Completable.fromAction { sleepRelay.accept(pushPersistence.sleepStart to pushPersistence.sleepEnd) }
    }

    override fun currentSettings(): Single<Boolean> {
        return Single.fromCallable { pushPersistence.allowNotifications }
    }

    /**
     * The stored times and the time zone are read when changeAllPush is called, not when the
     * result is subscribed. For example, a stored start of 22:00 is sent as "22:00:00".
     */
    override fun changeAllPush(allowNotifications: Boolean): Completable {
        return middlewareRepository.setting(
            MiddlewareUserSetting(
                pushPersistence.sleepStart.toServerPattern(),
                pushPersistence.sleepEnd.toServerPattern(),
                allowNotifications,
                TimeZone.getDefault().toServerRequired()
            )
        )
    }
}
