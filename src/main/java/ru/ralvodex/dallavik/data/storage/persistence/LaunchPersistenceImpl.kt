/*
 * Keeps lastLaunchDate in AppPreferences as the string from LocalDateTime.toString and parses it
 * back on each read.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import javax.inject.Inject
import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

class LaunchPersistenceImpl @Inject constructor(
    private val preferences: AppPreferences
) : LaunchPersistence {

    override var lastLaunchDate: LocalDateTime
        get() {
            val string = preferences.getValue(KEY_LAST_LOGGED_IN_TIME)
            // With nothing saved the getter returns LocalDateTime.MIN, so any real date compares
            // as later.
            return string?.let { LocalDateTime.parse(string) } ?: LocalDateTime.MIN
        }
        set(value) {
            preferences.saveValue(KEY_LAST_LOGGED_IN_TIME, value.toString())
        }

    companion object {
        const val KEY_LAST_LOGGED_IN_TIME = "KEY_LAST_LOGGED_IN_TIME"
    }
}
