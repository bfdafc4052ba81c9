/*
 * A Toothpick module whose bindings come wholly from ScanGoCheckingRepositoryBinding, applied when
 * the module is built.
 */
package com.selsalix.repository_scan_and_go.checking_scan_and_go.di

import com.selsalix.repository_scan_and_go.checking_scan_and_go.ScanGoCheckingRepositoryBinding

import toothpick.config.Module

class ScanGoCheckingRepositoryModule : Module() {
    init {
        ScanGoCheckingRepositoryBinding.bindInto(this)
    }
}
