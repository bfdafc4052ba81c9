/*
 * Implements SecuredAppPreferences over one EncryptedSharedPreferences file, so keys and values
 * are encrypted at rest while reads and writes keep the plain SharedPreferences calls. The file is
 * opened once in the constructor, and each write uses apply() and returns its argument.
 */
package ru.ralvodex.dallavik.data.storage.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import javax.inject.Inject
import ru.ralvodex.base.core.annotations.ApplicationContext

class SecuredAppPreferencesImpl @Inject constructor(
    @ApplicationContext context: Context
) : SecuredAppPreferences {

    /**
     * Key names use deterministic AES256-SIV, so the same key always maps to the same stored
     * entry, and values use AES256-GCM under a master key kept in the Android Keystore; any
     * exception from create escapes the constructor.
     */
    private val preferences: SharedPreferences = EncryptedSharedPreferences.create(
        "secured_preferences",
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    override fun containsKey(key: String) = preferences.contains(key)

    override fun getValue(key: String): String? {
        return preferences.getString(key, null)
    }

    override fun saveValue(key: String, value: String?): String? {
        preferences.edit().putString(key, value).apply()
        return value
    }

    override fun getValue(key: String, defaultValue: Int) = preferences.getInt(key, defaultValue)

    override fun saveValue(key: String, value: Int): Int {
        preferences.edit().putInt(key, value).apply()
        return value
    }

    override fun getValue(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    override fun saveValue(key: String, value: Boolean): Boolean {
        preferences.edit().putBoolean(key, value).apply()
        return value
    }

    /**
     * Returns true only if the key was present before removal.
     */
    override fun removeValue(key: String): Boolean {
        return if (preferences.contains(key)) {
            preferences.edit().remove(key).apply()
            return true
        } else {
            false
        }
    }
}
