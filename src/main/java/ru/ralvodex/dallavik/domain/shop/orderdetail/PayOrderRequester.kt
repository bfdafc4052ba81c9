/*
 * Declares the domain contract for paying an order, chosen by numeric id, with one payment method,
 * delivering the outcome as an RxJava Single.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail

import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

interface PayOrderRequester {
    fun payOrder(
        id: Int,
        paymentMethod: PaymentMethod,
        gPayToken: String?
    ): Single<OrderPayResult>
}
