/*
 * Binds ProductsRepository to ProductsRepositoryImpl in a Toothpick module, whose @Inject
 * constructor then needs SAGApi and ResourceReader resolvable from that scope.
 */
package com.selsalix.repositories_price_checker.shop_scan

import com.selsalix.domain_price_checker.shop_scan.ProductsRepository
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import toothpick.config.Module

public object ShopScanBindings : ToothpickModuleBindings {

    override fun bindInto(module: Module) {
        module.bind(ProductsRepository::class.java).to(ProductsRepositoryImpl::class.java)
    }
}
