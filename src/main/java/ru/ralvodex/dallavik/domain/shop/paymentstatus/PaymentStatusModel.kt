/*
 * Contract for payment status: callers ask for a refresh by order id and observe the resulting
 * load-content-error states.
 */
package ru.ralvodex.dallavik.domain.shop.paymentstatus

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatus

interface PaymentStatusModel {

    val orderPayStatus: Observable<LceStateGeneric<OrderPayStatus, Throwable>>

    fun refreshPaymentStatus(orderId: Int)
}
