/*
 * A Toothpick module that fills its bindings from the product bucket domain, the product bucket
 * repository and the payment repository. The controller adds it to its screen scope.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketDomainBinding
import com.selsalix.repository_scan_and_go.payment.RepositoryPaymentBindings
import com.selsalix.repository_scan_and_go.product_bucket_screen.ProductBucketRepositoryBindings
import toothpick.config.Module

internal class ProductBucketScreenModule : Module() {
    init {
        ProductBucketDomainBinding.bindInto(this)
        ProductBucketRepositoryBindings.bindInto(this)
        RepositoryPaymentBindings.bindInto(this)
    }
}
