/*
 * Stores the deleted-account flag as one boolean preference, and isAccountDeleted treats an unset
 * value as false.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

class DeleteAccountPersistenceImpl @Inject constructor(
    private val preferences: AppPreferences
) : DeleteAccountPersistence {

    companion object {
        private const val KEY_IS_ACCOUNT_DELETED = "IS_ACCOUNT_DELETED"
    }

    override fun isAccountDeleted(): Boolean =
        preferences.getBoolean(KEY_IS_ACCOUNT_DELETED) ?: false

    override fun setIsAccountDeleted(isAccountDeleted: Boolean) {
        preferences.saveBoolean(KEY_IS_ACCOUNT_DELETED, isAccountDeleted)
    }
}
