/*
 * Stores the chosen shop id in app preferences under one fixed key.
 */
package com.selsalix.repositories_price_checker.shop_select

import com.selsalix.domain_price_checker.shop_select.ShopPersistence

import javax.inject.Inject

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

class ShopPersistenceImpl @Inject constructor(
    private val prefs: AppPreferences
) : ShopPersistence {

    override var selectedShopId: String?
        get() = prefs.getValue(PREF_SELECTED_SHOP_ID)
        set(shopId) {
            // Null removes the stored entry instead of saving a null value.
            if (shopId == null)
                prefs.removeValue(PREF_SELECTED_SHOP_ID)
            else
                prefs.saveValue(PREF_SELECTED_SHOP_ID, shopId)
        }

    companion object {
        private const val PREF_SELECTED_SHOP_ID = "PREF_SAG_SELECTED_SHOP"
    }
}
