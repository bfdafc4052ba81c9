/*
 * Toothpick binding set that maps the ProductScreenRepository interface to
 * ProductScreenRepositoryImpl, so injecting the interface yields that implementation.
 */
package com.selsalix.repository_scan_and_go.product_screen

import com.selsalix.domain_scan_and_go.product_screen.ProductScreenRepository
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import toothpick.config.Module

object ProductScreenBinding : ToothpickModuleBindings {

    override fun bindInto(module: Module) {
        module.bind(ProductScreenRepository::class.java).to(ProductScreenRepositoryImpl::class.java)
    }
}
