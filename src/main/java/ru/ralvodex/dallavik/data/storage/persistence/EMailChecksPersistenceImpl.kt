/*
 * The getter returns the saved preference when there is one and otherwise falls back to the
 * session mark. After setShownInSession runs, it reads true until a value is saved or the process
 * restarts.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

class EMailChecksPersistenceImpl @Inject constructor(
    private val preferences: AppPreferences
) : EMailChecksPersistence {

    private var shownInSession: Boolean = false

    override var neverShowAgainState: Boolean
        get() = preferences.getBoolean(PREF_KEY_IS_EMAIL_CHECKS_NEVER_SHOW_AGAIN) ?: shownInSession
        set(value) { preferences.saveBoolean(PREF_KEY_IS_EMAIL_CHECKS_NEVER_SHOW_AGAIN, value) }

    override fun setShownInSession() {
        shownInSession = true
    }

}
