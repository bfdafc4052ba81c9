/*
 * Saves a FuturePurchaseList as Moshi JSON under KEY_PURCHASES and reads it back. It returns an
 * empty list when the key is missing or the JSON parses to null. A separate marker under
 * KEY_DEFAULT_PURCHASES records whether default purchases were already requested.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList

private const val KEY_PURCHASES = "KEY_PURCHASES"
private const val KEY_DEFAULT_PURCHASES = "KEY_DEFAULT_PURCHASES"

class PurchaseListPersistenceImpl @Inject constructor(
    private val preferences: AppPreferences
) : PurshaseListPersistence {

    /**
     * Builds a new Moshi adapter on every read; malformed JSON surfaces from fromJson, and the
     * Throws annotation declares IOException for Java callers.
     */
    @get:Throws(IOException::class)
    override val purchases: FuturePurchaseList
        get() = if (preferences.containsKey(KEY_PURCHASES)) {
            val listAdapter: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = listAdapter.adapter(FuturePurchaseList::class.java)
            adapter.fromJson(preferences.getValue(KEY_PURCHASES, "")) ?: FuturePurchaseList()
        } else {
            FuturePurchaseList()
        }

    /**
     * Returns true only while the marker key is absent. Its presence, not the stored false, is
     * what counts, so every later call returns false; clearPurchases does not remove this key.
     */
    override fun shouldGetDefaultPurchases(): Boolean {
        val was = preferences.containsKey(KEY_DEFAULT_PURCHASES)
        preferences.saveBoolean(KEY_DEFAULT_PURCHASES, false)
        return !was
    }

    override fun updatePurchases(list: FuturePurchaseList) {
        val listAdapter: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = listAdapter.adapter(FuturePurchaseList::class.java)
        val extracted = adapter.toJson(list)
        preferences.saveValue(KEY_PURCHASES, extracted)
    }

    override fun clearPurchases() {
        preferences.removeValue(KEY_PURCHASES)
    }
}
