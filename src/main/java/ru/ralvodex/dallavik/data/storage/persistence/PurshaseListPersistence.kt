/*
 * Contract for reading, replacing and clearing the saved future purchase list, plus a one-time
 * default-purchases check.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import java.io.IOException
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList

interface PurshaseListPersistence {
    @get:Throws(IOException::class)
    val purchases: FuturePurchaseList
    fun shouldGetDefaultPurchases(): Boolean
    fun updatePurchases(list: FuturePurchaseList)
    fun clearPurchases()
}
