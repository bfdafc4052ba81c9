/*
 * An action that carries a Product load state, typed as LceStateGeneric with Product and String.
 */
package com.selsalix.ui_price_checker.shop_scan

import com.selsalix.domain_price_checker.shop_scan.Product
import ru.ralvodex.base.domain.entities.LceStateGeneric

data class SearchedProductUpdated(
    val product: LceStateGeneric<Product, String>
) : ScreenAction()
