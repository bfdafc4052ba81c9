/*
 * Declares storage for one expiry timestamp of dynamic texts.
 */
package ru.ralvodex.dallavik.data.storage.persistence.kdpay

interface DynamicTextsPersistence {
    val expireAt: Long

    fun saveExpireAt(expireAt: Long)
}
