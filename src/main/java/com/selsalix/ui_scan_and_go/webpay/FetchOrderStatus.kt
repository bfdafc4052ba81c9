/*
 * Carries an order-status result with Throwable as its failure type to processFetchOrderStatus.
 */
package com.selsalix.ui_scan_and_go.webpay

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.OrderStatus

data class FetchOrderStatus(val orderStatus: LceStateGeneric<OrderStatus, Throwable>) : Action()
