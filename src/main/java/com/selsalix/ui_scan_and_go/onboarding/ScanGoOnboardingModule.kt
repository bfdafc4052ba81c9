/*
 * Toothpick module listed in the controller's screenModules; its init adds the domain and
 * repository onboarding bindings to the screen scope.
 */
package com.selsalix.ui_scan_and_go.onboarding

import com.selsalix.domain_scan_and_go.onboarding.ScanGoOnboardingBinding
import com.selsalix.repository_scan_and_go.onboarding.ScanGoOnboardingRepositoryBinding
import toothpick.config.Module

class ScanGoOnboardingModule : Module() {
    init {
        ScanGoOnboardingBinding.bindInto(this)
        ScanGoOnboardingRepositoryBinding.bindInto(this)
    }
}
