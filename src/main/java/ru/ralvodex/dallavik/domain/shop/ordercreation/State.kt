/*
 * Keeps the order-creation state as one immutable value: the cart itself plus a separate LCE state
 * for each operation, each typed with Throwable as its error.
 */
package ru.ralvodex.dallavik.domain.shop.ordercreation

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

/**
 * Every field defaults to null, so State() starts with no operation state; shoppingCartState
 * carries only Unit while the cart itself sits in shoppingCart, and unbindCardState carries a
 * String.
 */
data class State(
    val shoppingCart: ShoppingCart? = null,
    val shoppingCartState: LceStateGeneric<Unit, Throwable>? = null,
    val customers: LceStateGeneric<List<Customer>, Throwable>? = null,
    val replacementOptions: LceStateGeneric<List<ReplacementOption>, Throwable>? = null,
    val changeAddressAndReplacementOptionState: LceStateGeneric<Unit, Throwable>? = null,
    val changeCustomerState: LceStateGeneric<Unit, Throwable>? = null,
    val paymentMethods: LceStateGeneric<List<PaymentMethod>, Throwable>? = null,
    val paymentState: LceStateGeneric<OrderPaymentState, Throwable>? = null,
    val unbindCardState: LceStateGeneric<String, Throwable>? = null
)
