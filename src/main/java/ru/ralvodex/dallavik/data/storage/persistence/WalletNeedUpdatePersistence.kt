/*
 * Declares a show flag plus a setter method for a per-session value.
 */
package ru.ralvodex.dallavik.data.storage.persistence

interface WalletNeedUpdatePersistence {
    var show: Boolean
    fun setShowInSession(isShown: Boolean)
}
