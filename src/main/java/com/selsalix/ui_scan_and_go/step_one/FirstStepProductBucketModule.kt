/*
 * Toothpick module that, when constructed, registers the product-bucket domain and repository
 * bindings, the price-controller repository bindings and the scanner domain bindings into itself.
 */
package com.selsalix.ui_scan_and_go.step_one

import com.selsalix.domain_scan_and_go.price_controller.ScanAndGoScannerDomainBindings
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketDomainBinding
import com.selsalix.repository_scan_and_go.price_controller.ScanGoPriceControllerRepositoryBinding
import com.selsalix.repository_scan_and_go.product_bucket_screen.ProductBucketRepositoryBindings
import toothpick.config.Module

class FirstStepProductBucketModule : Module(){

    /**
     * All registration happens in init, so the bindings are already in place once the module
     * instance exists.
     */
    init {
        //domain
        ProductBucketDomainBinding.bindInto(this)

        //data
        ProductBucketRepositoryBindings.bindInto(this)
        ScanGoPriceControllerRepositoryBinding.bindInto(this)

        //price controller
        ScanAndGoScannerDomainBindings.bindInto(this)

    }
}
