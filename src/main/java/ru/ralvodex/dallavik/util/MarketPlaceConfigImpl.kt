/*
 * Keeps the shop name in AppPreferences under one key, with "Shop 39" when none is saved.
 */
package ru.ralvodex.dallavik.util

import javax.inject.Inject
import ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

class MarketPlaceConfigImpl @Inject constructor(
        private val appPreferences: AppPreferences
) : MarketPlaceConfig {

    companion object {
        private const val SPAR_GO_SHOP_NAME_KEY = "SPAR_GO_SHOP_NAME"
    }

    /**
     * The lazy value is read once per instance, so a later saveSparGoShopName does not change what
     * this instance returns.
     */
    private val shopName by lazy { appPreferences.getValue(SPAR_GO_SHOP_NAME_KEY, "Shop 39") }

    override val sparGoShopName: String
        get() {
            return shopName
        }

    override fun saveSparGoShopName(name: String?) {
        appPreferences.saveValue(SPAR_GO_SHOP_NAME_KEY, name)
    }

}
