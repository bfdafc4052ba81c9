/*
 * Stores the current account and the cached profile as JSON strings in app preferences, and the
 * unread notification count as a plain int. The account and profile accessors build a Moshi
 * adapter and parse or serialize on every call, so nothing is held in memory between calls.
 */
package ru.ralvodex.dallavik.data.storage.persistence.account

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.domain.entities.profile.Profile

class AccountPersistenceImpl @Inject constructor(
        private val preferences: AppPreferences
): AccountPersistence {
    override var account: AccountDB
        set(value) {
            val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter(AccountDB::class.java)
            val json = adapter.toJson(value)
            preferences.saveValue(KEY_ACCOUNT, json)
        }
        get() {
            try {
                val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(AccountDB::class.java)
                // A missing key, or JSON that parses to null, yields AccountDB(), whose id is
                // INVALID_ACCOUNT, so callers never receive null.
                return preferences.getValue(KEY_ACCOUNT)?.let { adapter.fromJson(it) } ?: AccountDB()
            } catch (e: IOException) {
                // unreadable stored JSON falls back to the invalid account
            }
            return AccountDB()
        }

    override fun getCachedProfile(): Profile? {
        val profileString = preferences.getValue(KEY_PROFILE, "")
        // A cleared cache is stored as an empty string, which is blank, so it reads back as no
        // profile.
        if (profileString.isBlank()) {
            return null
        }
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(Profile::class.java)
        // Parse errors are not caught here, so Moshi's IOException reaches the caller, as the
        // interface declares.
        return adapter.fromJson(profileString)
    }

    override fun setCachedProfile(profile: Profile?) {
        val profileString = profile?.let {
            val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter(Profile::class.java)
            adapter.toJson(it)
        }
        // A null profile writes an empty string instead of removing the key, which
        // getCachedProfile then reads back as null.
        preferences.saveValue(KEY_PROFILE, profileString ?: "")
    }

    override var unreadNotificationsCount: Int
        set(value) {
            preferences.saveInt(KEY_UNREAD_NOTIFICATIONS, value)
        }
        get() {
            return preferences.getValue(KEY_UNREAD_NOTIFICATIONS, 0)
        }

}
