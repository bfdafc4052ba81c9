/*
 * Stores the session id in shared preferences as a JSON SessionData record and reads it back on
 * every access, with no caching. Setting null or blank removes the entry; any other value is
 * stored with the current time.
 */
package com.galnedex.wallet.data.manager.session

import android.content.SharedPreferences
import com.google.gson.Gson

class SessionManagerImpl(
    val preferences: SharedPreferences,
    val gson: Gson
) : SessionManager {

    /**
     * Missing or blank stored text gives null.
     */
    private fun loadSession(): SessionData? {
        val data = preferences.getString(PREF_SESSION_DATA, "")
        return if (data != null) {
            data.takeUnless { it.isBlank() }?.let {
                gson.fromJson(it, SessionData::class.java)
            }
        } else {
            null
        }
    }

    override var sessionId: String?
        get() {
            val data = loadSession()
            return data?.sessionId
        }
        set(value) {
            val data = if (value.isNullOrBlank()) null else SessionData(value)
            val sharedPreferencesEditor = preferences.edit()
            if (data == null) {
                sharedPreferencesEditor.remove(PREF_SESSION_DATA)
            } else {
                sharedPreferencesEditor.putString(PREF_SESSION_DATA, gson.toJson(data))
            }
            sharedPreferencesEditor.apply()
        }

    override val hasSession: Boolean
        get() {
            val sessionId = loadSession()
            // A stored record with a blank id still counts as no session.
            return null != sessionId && !sessionId.sessionId.isBlank()
        }

    companion object {
        private const val PREF_SESSION_DATA = "session"
    }
}
