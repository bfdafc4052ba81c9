/*
 * Keeps the bank binding fields in AppPreferences under the package-level keys. When unset, the ID
 * reads as -1 and the name as "". The flag treats a null from getBoolean as false.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

internal class WalletBankAccountPersistenceImpl @Inject constructor(private val preferences: AppPreferences) : WalletBankAccountPersistence {
    /**
     * Read through the generic getValue with an Int default, but written with saveInt, so both
     * must agree on the stored type.
     */
    override var bindingBankId: Int
        get() = preferences.getValue(PREF_BINDING_BANK_ID, -1)
        set(value) {
            preferences.saveInt(PREF_BINDING_BANK_ID, value)
        }

    override var bindingBankName: String
        get() = preferences.getValue(PREF_BINDING_BANK_NAME, "")
        set(value) {
            preferences.saveValue(PREF_BINDING_BANK_NAME, value)
        }

    override var bindingBankIsShow: Boolean
        get() = preferences.getBoolean(PREF_BINDING_BANK_IS_SHOW) ?: false
        set(value) {
            preferences.saveBoolean(PREF_BINDING_BANK_IS_SHOW, value)
        }

}
