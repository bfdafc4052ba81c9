package com.selsalix.ui_scan_and_go.step_two

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.OrderStatus

/**
 * Carries the same LceStateGeneric of OrderStatus type as FetchOrderStatus, but ActionsReducer
 * routes it to processFetchPaymentUrl.
 */
data class FetchPaymentUrl(
    val paymentStatus: LceStateGeneric<OrderStatus, Throwable>
): Action()
