/*
 * Toothpick module that collects the bindings this step needs by having five binding sets register
 * themselves into it during construction.
 */
package com.selsalix.ui_scan_and_go.step_two

import com.selsalix.domain_scan_and_go.price_controller.ScanAndGoScannerDomainBindings
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketDomainBinding
import com.selsalix.repository_scan_and_go.payment.RepositoryPaymentBindings
import com.selsalix.repository_scan_and_go.price_controller.ScanGoPriceControllerRepositoryBinding
import com.selsalix.repository_scan_and_go.product_bucket_screen.ProductBucketRepositoryBindings
import toothpick.config.Module

internal class SecondStepProductBucketModule : Module() {
    /**
     * Registration runs in init, so the module is complete once constructed and ready for
     * installation into a scope.
     */
    init {
        ProductBucketDomainBinding.bindInto(this)
        ProductBucketRepositoryBindings.bindInto(this)
        RepositoryPaymentBindings.bindInto(this)
        ScanGoPriceControllerRepositoryBinding.bindInto(this)
        ScanAndGoScannerDomainBindings.bindInto(this)
    }
}
