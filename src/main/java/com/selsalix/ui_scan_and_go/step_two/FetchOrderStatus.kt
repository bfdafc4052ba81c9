package com.selsalix.ui_scan_and_go.step_two

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.OrderStatus

/**
 * Action wrapping an LceStateGeneric of OrderStatus with Throwable errors, which ActionsReducer
 * hands to processFetchOrderStatus.
 */
data class FetchOrderStatus(
    val orderStatus: LceStateGeneric<OrderStatus, Throwable>
) : Action()
