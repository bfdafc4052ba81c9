/*
 * Registers ManzanaControllerModelImpl as the class Toothpick injects wherever
 * ManzanaControllerModel is requested in the given module.
 */
package com.selsalix.domain_scan_and_go.manzana_controller

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import toothpick.config.Module

object ManzanaControllerDomainBinding : ToothpickModuleBindings {

    override fun bindInto(module: Module) {
        with(module) {
            bind(ManzanaControllerModel::class.java).to(ManzanaControllerModelImpl::class.java)
        }
    }
}
