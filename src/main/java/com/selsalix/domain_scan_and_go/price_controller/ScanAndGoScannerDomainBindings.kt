/*
 * Binds the model interface in a Toothpick module, so injecting ScanAndGoPriceControllerModel
 * yields ScanAndGoPriceControllerModelImpl, built through its injected constructor.
 */
package com.selsalix.domain_scan_and_go.price_controller

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import toothpick.config.Module

object ScanAndGoScannerDomainBindings : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(ScanAndGoPriceControllerModel::class.java)
            .to(ScanAndGoPriceControllerModelImpl::class.java)
    }
}
