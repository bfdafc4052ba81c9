/*
 * Declares read access to a stored phone number and a method that saves it.
 */
package ru.ralvodex.dallavik.data.storage.persistence

interface WalletPhonePersistence {
    val phoneNumber: String
    fun savePhoneNumber(phoneNumber: String)
}
