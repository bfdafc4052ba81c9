/*
 * Toothpick module that applies ProductScreenDomainBinding on construction, making
 * ProductScreenModel injectable in its scope.
 */
package com.selsalix.domain_scan_and_go.product_screen.di

import com.selsalix.domain_scan_and_go.product_screen.ProductScreenDomainBinding
import toothpick.config.Module

class ProductScreenDomainModule : Module() {
    init {
        ProductScreenDomainBinding.bindInto(this)
    }
}
