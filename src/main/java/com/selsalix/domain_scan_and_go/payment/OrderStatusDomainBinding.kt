/*
 * Registers OrderStatusModelImpl as the class Toothpick injects wherever OrderStatusModel is
 * requested in the given module.
 */
package com.selsalix.domain_scan_and_go.payment

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import toothpick.config.Module

object OrderStatusDomainBinding : ToothpickModuleBindings {

    override fun bindInto(module: Module) {
        with(module) {
            bind(OrderStatusModel::class.java).to(OrderStatusModelImpl::class.java)
        }
    }
}
