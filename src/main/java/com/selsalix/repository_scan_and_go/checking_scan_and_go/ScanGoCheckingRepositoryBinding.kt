/*
 * Binds the Scan and Go checking repository interface to its implementation as a singleton when
 * applied to a Toothpick module.
 */
package com.selsalix.repository_scan_and_go.checking_scan_and_go

import com.selsalix.domain_scan_and_go.cheking_scan_and_go.ScanGoCheckingRepository

import ru.ralvodex.base.core.util.ToothpickModuleBindings

import toothpick.config.Module

object ScanGoCheckingRepositoryBinding : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(ScanGoCheckingRepository::class.java).to(ScanGoCheckingRepositoryImpl::class.java)
            .singleton()
    }
}
