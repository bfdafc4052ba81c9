/*
 * Returns an identifier that stays the same for each installation. The first read, or any read
 * that finds a null or empty stored value, creates a random UUID, saves it to preferences and
 * returns it. Later reads return the saved value.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import java.util.UUID
import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

class AppInstallationIdPersistenceImpl @Inject constructor(
    private val preferences: AppPreferences
) : AppInstallationIdPersistence {

    companion object {
        private const val PREF_KEY_APP_INSTALLATION_ID = "APP_INSTALLATION_ID"
    }

    override val appInstallationId: String
        get() {
            val current = preferences.getValue(PREF_KEY_APP_INSTALLATION_ID)
            if (current.isNullOrEmpty()) {
                val new = UUID.randomUUID().toString()
                preferences.saveValue(PREF_KEY_APP_INSTALLATION_ID, new)
                return new
            } else return current
        }
}
