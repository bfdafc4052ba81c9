/*
 * Binds ProductScreenModel to ProductScreenModelImpl in a given Toothpick module;
 * ProductScreenDomainModule applies it when constructed.
 */
package com.selsalix.domain_scan_and_go.product_screen

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import toothpick.config.Module

public object ProductScreenDomainBinding: ToothpickModuleBindings  {

    override fun bindInto(module: Module) {
        module.bind(ProductScreenModel::class.java).to(ProductScreenModelImpl::class.java)
    }
}
