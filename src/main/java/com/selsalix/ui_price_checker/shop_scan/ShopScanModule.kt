/*
 * A Toothpick module for the scan screen, filled in its init block by three bindings objects.
 */
package com.selsalix.ui_price_checker.shop_scan

import com.selsalix.domain_price_checker.shop_scan.ShopScanDomainBindings
import com.selsalix.repositories_price_checker.shop_scan.ShopScanBindings
import com.selsalix.repositories_price_checker.shop_select.ShopSelectBindings
import toothpick.config.Module

class ShopScanModule : Module() {
    init {
        // Each bindInto call receives this module, in the order select, scan, then domain.
        ShopSelectBindings.bindInto(this)
        ShopScanBindings.bindInto(this)
        ShopScanDomainBindings.bindInto(this)
    }
}
