/*
 * Toothpick module that applies the scan-and-go checking binding to itself as soon as it is
 * constructed.
 */
package com.selsalix.domain_scan_and_go.cheking_scan_and_go.di

import com.selsalix.domain_scan_and_go.cheking_scan_and_go.ScanGoCheckingBinding
import toothpick.config.Module

class ScanGoCheckingDomainModule : Module() {
    init {
        ScanGoCheckingBinding.bindInto(this)
    }
}
