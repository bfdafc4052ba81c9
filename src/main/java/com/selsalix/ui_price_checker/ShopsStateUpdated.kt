/*
 * Action carrying shop list state whose error type is a String, not a Throwable.
 */
package com.selsalix.ui_price_checker

import com.selsalix.domain_price_checker.shop_select.Shop
import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ShopsStateUpdated(val shops: LceStateGeneric<List<Shop>, String>) : ScreenAction()
