/*
 * Domain contract where checkOrderStatus starts a status request for a bucket and orderStatus
 * streams the resulting LceStateGeneric.
 */
package com.selsalix.domain_scan_and_go.payment

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.OrderStatus

interface OrderStatusModel {
    val orderStatus: Observable<LceStateGeneric<OrderStatus, Throwable>>

    fun checkOrderStatus(bucketId: Long)
}
