/*
 * Binds ProductBucketRepository to ProductBucketRepositoryImpl within a supplied Toothpick module,
 * so Toothpick constructs the implementation through its @Inject constructor with a ScanGoApi.
 */
package com.selsalix.repository_scan_and_go.product_bucket_screen

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketRepository
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import toothpick.config.Module

object ProductBucketRepositoryBindings : ToothpickModuleBindings {

    override fun bindInto(module: Module) {
        module.bind(ProductBucketRepository::class.java).to(ProductBucketRepositoryImpl::class.java)
    }
}
