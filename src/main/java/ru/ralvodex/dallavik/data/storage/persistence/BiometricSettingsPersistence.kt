/*
 * Reads, sets and clears the user's choice about allowing biometry.
 */
package ru.ralvodex.dallavik.data.storage.persistence

interface BiometricSettingsPersistence {
    fun isBiometryAllowed(): Boolean?
    fun setAllowBiometry(isBiometryAllowed: Boolean)
    fun clear()
}
