/*
 * Immutable snapshot of cart detail data and the progress of its load, payment and card-unbind
 * operations.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

/**
 * Defaults describe a fresh screen: content loading, no payment or unbind attempted yet (null),
 * and no cart or methods fetched.
 */
data class ShoppingCartDetailState(
    val contentLoading: LceStateGeneric<Unit, Throwable> = LceStateGeneric.Loading(),
    val paymentState: LceStateGeneric<OrderPaymentState, Throwable>? = null,
    val unbindCardState: LceStateGeneric<String, Throwable>? = null,
    val shoppingCart: OrderInfo? = null,
    val paymentMethods: List<PaymentMethod>? = null
)
