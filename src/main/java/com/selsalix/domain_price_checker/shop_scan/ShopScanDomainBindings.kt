/*
 * Registers the scanner model with Toothpick, so injecting ProductScannerModel yields a
 * ProductScannerModelImpl from its @Inject constructor.
 */
package com.selsalix.domain_price_checker.shop_scan

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import toothpick.config.Module

object ShopScanDomainBindings : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(ProductScannerModel::class.java).to(ProductScannerModelImpl::class.java)
    }
}
