/*
 * Action wrapping an LceStateGeneric of Boolean, routed to processGetManualEnterEnabled.
 */
package com.selsalix.ui_price_checker.shop_scan

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class GetManualEnterEnabled(val enabled: LceStateGeneric<Boolean, Throwable>): ScreenAction()
