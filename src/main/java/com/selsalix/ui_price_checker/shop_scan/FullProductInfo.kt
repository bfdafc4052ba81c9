/*
 * Action carrying an LceStateGeneric of Product typed with String, plus the isScanGo flag, for
 * processFullProductInfo.
 */
package com.selsalix.ui_price_checker.shop_scan

import com.selsalix.domain_price_checker.shop_scan.Product
import ru.ralvodex.base.domain.entities.LceStateGeneric

data class FullProductInfo(
  val product: LceStateGeneric<Product, String>,
  val isScanGo: Boolean
): ScreenAction()
