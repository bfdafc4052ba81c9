/*
 * A Toothpick module whose init passes itself to ShopSelectDomainBindings, then to
 * ShopSelectBindings.
 */
package com.selsalix.ui_price_checker.shop_select

import com.selsalix.domain_price_checker.shop_select.ShopSelectDomainBindings
import com.selsalix.repositories_price_checker.shop_select.ShopSelectBindings
import toothpick.config.Module

class ShopSelectModule : Module() {
    init {
        ShopSelectDomainBindings.bindInto(this)
        ShopSelectBindings.bindInto(this)
    }
}
