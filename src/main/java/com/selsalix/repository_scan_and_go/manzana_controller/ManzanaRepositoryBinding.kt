/*
 * Binds the loyalty card controller repository interface to ManzanaRepositoryImpl as a singleton
 * when applied to a Toothpick module.
 */
package com.selsalix.repository_scan_and_go.manzana_controller

import com.selsalix.domain_scan_and_go.manzana_controller.ManzanaControllerRepository

import ru.ralvodex.base.core.util.ToothpickModuleBindings

import toothpick.config.Module

object ManzanaRepositoryBinding : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(ManzanaControllerRepository::class.java).to(ManzanaRepositoryImpl::class.java)
            .singleton()
    }
}
