/*
 * Toothpick module that applies the scan-and-go onboarding binding to itself when it is
 * constructed.
 */
package com.selsalix.domain_scan_and_go.onboarding.di

import com.selsalix.domain_scan_and_go.onboarding.ScanGoOnboardingBinding
import toothpick.config.Module

class ScanGoOnboardingDomainModule : Module() {
    init {
        ScanGoOnboardingBinding.bindInto(this)
    }
}
