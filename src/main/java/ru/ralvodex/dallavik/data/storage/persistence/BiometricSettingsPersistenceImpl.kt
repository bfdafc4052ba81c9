/*
 * Backs the biometry choice with one boolean preference under a fixed key. isBiometryAllowed
 * passes the nullable result of getBoolean straight through with no default, and clear removes the
 * key.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

class BiometricSettingsPersistenceImpl @Inject constructor(
    private val preferences: AppPreferences
) : BiometricSettingsPersistence {

    companion object {
        private const val KEY_ALLOW_BIOMETRY = "allow_biometry"
    }

    override fun isBiometryAllowed(): Boolean?
            = preferences.getBoolean(KEY_ALLOW_BIOMETRY)

    override fun setAllowBiometry(isBiometryAllowed: Boolean) {
        preferences.saveBoolean(KEY_ALLOW_BIOMETRY, isBiometryAllowed)
    }

    override fun clear() {
        preferences.removeValue(KEY_ALLOW_BIOMETRY)
    }
}
