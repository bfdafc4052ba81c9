/*
 * Keeps the dynamic texts expiry timestamp as a long in app preferences under one fixed key,
 * reading it again on every access.
 */
package ru.ralvodex.dallavik.data.storage.persistence.kdpay

import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

class DynamicTextsPersistenceImpl @Inject constructor(
        private val appPreferences: AppPreferences
) : DynamicTextsPersistence {
    companion object {
        const val PREF_KD_PAY_TEXTS_EXPIRE_AT = "dynamic_texts_expire_at"
    }

    /**
     * Read with 0 passed as the default value.
     */
    override val expireAt: Long
        get() = appPreferences.getValue(PREF_KD_PAY_TEXTS_EXPIRE_AT, 0L)

    override fun saveExpireAt(expireAt: Long) {
        appPreferences.saveLong(PREF_KD_PAY_TEXTS_EXPIRE_AT, expireAt)
    }

}
