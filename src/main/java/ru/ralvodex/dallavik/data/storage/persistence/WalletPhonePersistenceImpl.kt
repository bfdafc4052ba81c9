/*
 * Stores the wallet phone number in AppPreferences under the wallet_phone key. The getter passes
 * "" as the default, so it returns an empty string until savePhoneNumber has written a value.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

internal class WalletPhonePersistenceImpl @Inject constructor(
        private val appPreferences: AppPreferences
) : WalletPhonePersistence {
    override val phoneNumber: String
        get() = appPreferences.getValue(PREF_WALLET_PHONE, "")

    override fun savePhoneNumber(phoneNumber: String) {
        appPreferences.saveValue(PREF_WALLET_PHONE, phoneNumber)
    }

    companion object {
        const val PREF_WALLET_PHONE = "wallet_phone"
    }
}
