/*
 * The only payment status request: refresh one order's pay status by its id.
 */
package ru.ralvodex.dallavik.domain.shop.paymentstatus

sealed class PaymentStatusRequest {
    data class RefreshOrderPayStatus(val orderId: Int) : PaymentStatusRequest()
}
