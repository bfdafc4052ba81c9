/*
 * Registers the domain binding so that requests for ShopsModel through the Toothpick module get a
 * ShopsModelImpl.
 */
package com.selsalix.domain_price_checker.shop_select

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import toothpick.config.Module

object ShopSelectDomainBindings : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(ShopsModel::class.java).to(ShopsModelImpl::class.java)
    }
}
