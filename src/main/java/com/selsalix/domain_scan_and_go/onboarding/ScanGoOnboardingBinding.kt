/*
 * Registers ScanGoOnboardingModelImpl as the class Toothpick injects wherever
 * ScanGoOnboardingModel is requested in the given module.
 */
package com.selsalix.domain_scan_and_go.onboarding

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import toothpick.config.Module

object ScanGoOnboardingBinding : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        with(module) {
            bind(ScanGoOnboardingModel::class.java).to(ScanGoOnboardingModelImpl::class.java)
        }
    }
}
