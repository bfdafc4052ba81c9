/*
 * Runs one of two side effects as an RxJava Action, chosen by an integer type code. One writes
 * push sleep times into a push-setting repository and republishes them; the other deletes a shown
 * story row. Owner and payload are untyped and are cast inside run, so the caller must pair each
 * type with matching objects.
 */
package app.repository.sideeffects

import io.reactivex.functions.Action

import ru.ralvodex.dallavik.data.storage.db.models.ShownStoryDB
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewareUserSetting
import ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepositoryImpl
import ru.ralvodex.dallavik.repository.pushsetting.toLocalTime
import ru.ralvodex.dallavik.repository.stories.StoriesRepositoryImpl

class PushSettingOrShownStoryAction(
    val type: Int,
    val owner: Any,
    val payload: Any
) : Action {

    override fun run() {
        // 0 stores the push sleep period and publishes it; any other type removes a shown story
        when (type) {
            0 -> {
                // With a type of 0 and any other owner or payload, run fails here with a
                // ClassCastException.
                val repository = owner as PushsettingRepositoryImpl
                val settings = payload as MiddlewareUserSetting
                repository.run {
                    pushPersistence.sleepStart = settings.sleepStart.toLocalTime()
                    pushPersistence.sleepEnd = settings.sleepEnd.toLocalTime()
                    // The pair is read back from pushPersistence after both writes, so subscribers
                    // receive the values as stored.
                    sleepRelay.accept(pushPersistence.sleepStart to pushPersistence.sleepEnd)
                }
            }
            else -> {
                val repository = owner as StoriesRepositoryImpl
                val story = payload as ShownStoryDB
                repository.appDatabase.shownStoriesDao.remove(story.id)
            }
        }
    }
}
