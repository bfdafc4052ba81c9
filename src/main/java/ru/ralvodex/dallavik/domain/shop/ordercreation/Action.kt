/*
 * A sealed set of actions, each wrapping a value whose type matches one of OrderCreationModel's
 * observable properties, so a when over Action can cover every case exhaustively.
 */
package ru.ralvodex.dallavik.domain.shop.ordercreation

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

sealed class Action {
    /**
     * Carries the cart itself; progress and failure of loading it arrive separately in
     * ShoppingCartState, whose content is only Unit.
     */
    data class ShoppingCartUpdated(val cart: ShoppingCart) : Action()
    data class ShoppingCartState(val state: LceStateGeneric<Unit, Throwable>) : Action()
    data class CustomersState(val state: LceStateGeneric<List<Customer>, Throwable>) : Action()
    data class ReplacementOptionsState(val state: LceStateGeneric<List<ReplacementOption>, Throwable>) : Action()
    /**
     * Unit content here and in ShoppingCartState and ChangeCustomerState means these states report
     * only progress, success or failure, with no result value.
     */
    data class ChangeAddressAndReplacementOptionState(val state: LceStateGeneric<Unit, Throwable>) : Action()
    data class ChangeCustomerState(val state: LceStateGeneric<Unit, Throwable>) : Action()
    data class PaymentMethodsState(val state: LceStateGeneric<List<PaymentMethod>, Throwable>) : Action()
    data class OrderPayed(val state: LceStateGeneric<OrderPaymentState, Throwable>) : Action()
    data class CardUnbound(val state: LceStateGeneric<String, Throwable>) : Action()
}
