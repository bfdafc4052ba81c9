/*
 * Toothpick module that takes all its bindings from ProductBucketRepositoryBindings, applied once
 * in its initializer.
 */
package com.selsalix.repository_scan_and_go.product_bucket_screen.di

import com.selsalix.repository_scan_and_go.product_bucket_screen.ProductBucketRepositoryBindings
import toothpick.config.Module

class ProductBucketRepositoryModule : Module() {

    init {
        ProductBucketRepositoryBindings.bindInto(this)
    }
}
