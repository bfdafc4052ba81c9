/*
 * Toothpick module that applies ProductBucketDomainBinding in its constructor, so installing it
 * makes ProductBucketScreenModel injectable.
 */
package com.selsalix.domain_scan_and_go.product_bucket.di

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketDomainBinding
import toothpick.config.Module

class ProductBucketDomainModule : Module() {
    init {
        ProductBucketDomainBinding.bindInto(this)
    }
}
