/*
 * Registers ScanGoPriceControllerRepositoryImpl as the implementation of
 * ScanAndGoPriceControllerRepository inside a given Toothpick module, so code that injects the
 * interface receives the network-backed class.
 */
package com.selsalix.repository_scan_and_go.price_controller

import com.selsalix.domain_scan_and_go.price_controller.ScanAndGoPriceControllerRepository
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import toothpick.config.Module

object ScanGoPriceControllerRepositoryBinding : ToothpickModuleBindings {

    override fun bindInto(module: Module) {
        module.bind(ScanAndGoPriceControllerRepository::class.java).to(ScanGoPriceControllerRepositoryImpl::class.java)
    }
}
