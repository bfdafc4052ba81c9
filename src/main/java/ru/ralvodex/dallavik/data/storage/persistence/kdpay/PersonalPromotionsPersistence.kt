/*
 * Declares storage for one expiry timestamp of personal promotions.
 */
package ru.ralvodex.dallavik.data.storage.persistence.kdpay

interface PersonalPromotionsPersistence {
    val expireAt: Long

    fun saveExpireAt(expireAt: Long)
}
