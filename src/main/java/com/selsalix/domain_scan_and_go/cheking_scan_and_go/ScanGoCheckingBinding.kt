/*
 * Registers ScanGoCheckingModelImpl as the class Toothpick injects wherever ScanGoCheckingModel is
 * requested in the given module.
 */
package com.selsalix.domain_scan_and_go.cheking_scan_and_go

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import toothpick.config.Module

object ScanGoCheckingBinding : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        with(module) {
            bind(ScanGoCheckingModel::class.java).to(ScanGoCheckingModelImpl::class.java)
        }
    }
}
