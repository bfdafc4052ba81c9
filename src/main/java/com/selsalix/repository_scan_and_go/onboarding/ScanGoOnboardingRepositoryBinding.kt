/*
 * Maps the ScanGoOnboardingRepository interface to ScanGoOnboardingRepositoryImpl in a given
 * Toothpick module, so injecting the interface yields the persistence-backed implementation.
 */
package com.selsalix.repository_scan_and_go.onboarding

import com.selsalix.domain_scan_and_go.onboarding.ScanGoOnboardingRepository
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import toothpick.config.Module

object ScanGoOnboardingRepositoryBinding : ToothpickModuleBindings {

    override fun bindInto(module: Module) {
        module.bind(ScanGoOnboardingRepository::class.java).to(ScanGoOnboardingRepositoryImpl::class.java)
    }
}
