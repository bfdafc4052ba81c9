/*
 * Toothpick module whose constructor registers the Manzana repository bindings by delegating to
 * ManzanaRepositoryBinding.
 */
package com.selsalix.repository_scan_and_go.manzana_controller.di

import com.selsalix.repository_scan_and_go.manzana_controller.ManzanaRepositoryBinding
import toothpick.config.Module

class ManzanaRepositoryModule : Module() {

    init {
        ManzanaRepositoryBinding.bindInto(this)
    }
}
