/*
 * Toothpick module that, on construction, installs the onboarding repository binding into itself
 * via ScanGoOnboardingRepositoryBinding.
 */
package com.selsalix.repository_scan_and_go.onboarding.di

import com.selsalix.repository_scan_and_go.onboarding.ScanGoOnboardingRepositoryBinding
import toothpick.config.Module

class ScanGoOnboardingRepositoryModule : Module() {
    init {
        ScanGoOnboardingRepositoryBinding.bindInto(this)
    }
}
