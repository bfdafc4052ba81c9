/*
 * Action that carries a LceStateGeneric result for a package, either a ProductInfo or a Throwable.
 */
package com.selsalix.ui_scan_and_go.step_one

import com.selsalix.domain_scan_and_go.price_controller.ProductInfo
import ru.ralvodex.base.domain.entities.LceStateGeneric

data class GetPackageInfo(
        val packageInfo: LceStateGeneric<ProductInfo, Throwable>
) : Action()
