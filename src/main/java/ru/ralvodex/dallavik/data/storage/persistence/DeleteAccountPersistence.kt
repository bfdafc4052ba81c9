/*
 * Records and reports whether the user's account has been deleted.
 */
package ru.ralvodex.dallavik.data.storage.persistence

interface DeleteAccountPersistence {
    fun setIsAccountDeleted(isAccountDeleted: Boolean)
    fun isAccountDeleted(): Boolean
}
