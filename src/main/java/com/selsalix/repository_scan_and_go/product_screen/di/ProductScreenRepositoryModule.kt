/*
 * Toothpick module that applies ProductScreenBinding in its initializer to bind the product screen
 * repository.
 */
package com.selsalix.repository_scan_and_go.product_screen.di

import com.selsalix.repository_scan_and_go.product_screen.ProductScreenBinding
import toothpick.config.Module

class ProductScreenRepositoryModule : Module() {

    init {
        ProductScreenBinding.bindInto(this)
    }
}
