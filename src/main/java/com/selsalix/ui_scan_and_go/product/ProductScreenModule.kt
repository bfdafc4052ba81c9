/*
 * Gathers the domain and repository bindings for the product screen, shop scanning and shop
 * selection into one Toothpick module. ProductScreenController installs it in its screen scope, so
 * the presenter's dependencies resolve from there.
 */
package com.selsalix.ui_scan_and_go.product

import com.selsalix.domain_price_checker.shop_scan.ShopScanDomainBindings
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenDomainBinding
import com.selsalix.repositories_price_checker.shop_scan.ShopScanBindings
import com.selsalix.repositories_price_checker.shop_select.ShopSelectBindings
import com.selsalix.repository_scan_and_go.product_screen.ProductScreenBinding
import toothpick.config.Module

class ProductScreenModule : Module() {

    init {
        ProductScreenDomainBinding.bindInto(this)
        ProductScreenBinding.bindInto(this)
        ShopScanDomainBindings.bindInto(this)
        ShopScanBindings.bindInto(this)
        ShopSelectBindings.bindInto(this)
        ShopScanDomainBindings.bindInto(this)
    }
}
