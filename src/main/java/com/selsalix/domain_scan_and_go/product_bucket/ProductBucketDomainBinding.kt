/*
 * Registers a Toothpick binding so that any request for ProductBucketScreenModel is served by
 * ProductBucketScreenModelImpl in the given module.
 */
package com.selsalix.domain_scan_and_go.product_bucket

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import toothpick.config.Module

public object ProductBucketDomainBinding: ToothpickModuleBindings  {

    override fun bindInto(module: Module) {
        module.bind(ProductBucketScreenModel::class.java).to(ProductBucketScreenModelImpl::class.java)
    }
}
