/*
 * Declares the order-creation contract: every command method returns Unit, so callers can learn
 * outcomes only from the observable properties, most of which wrap LceStateGeneric with Throwable
 * errors. The cart is exposed directly on shoppingCart, while shoppingCartLoadingState reports the
 * fetch with Unit content. The property types line up one-to-one with Action's subclasses.
 */
package ru.ralvodex.dallavik.domain.shop.ordercreation

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

interface OrderCreationModel {
    val shoppingCart: Observable<ShoppingCart>
    val shoppingCartLoadingState: Observable<LceStateGeneric<Unit, Throwable>>
    val fetchCustomersState: Observable<LceStateGeneric<List<Customer>, Throwable>>
    val replacementOptions: Observable<LceStateGeneric<List<ReplacementOption>, Throwable>>
    val changeAddressAndReplacementOptionState: Observable<LceStateGeneric<Unit, Throwable>>
    val changeCustomerState: Observable<LceStateGeneric<Unit, Throwable>>
    val paymentMethods: Observable<LceStateGeneric<List<PaymentMethod>, Throwable>>
    val paymentResult: Observable<LceStateGeneric<OrderPaymentState, Throwable>>
    val unbindCardState: Observable<LceStateGeneric<String, Throwable>>

    fun fetchShoppingCart()
    fun fetchCustomers()
    fun fetchReplacementOptions()
    /**
     * comment and address are nullable, while minPackage and the option type, a plain String, are
     * always required.
     */
    fun changeAddressAndReplacementOption(
        replacementOptionType: String,
        comment: String?,
        minPackage: Boolean,
        address: ShippingAddress?
    )

    fun changeCustomer(customer: Customer)
    fun fetchPaymentMethods()
    /**
     * gPayToken defaults to null, so callers can pass only paymentMethod; overriding
     * implementations inherit this default and cannot redeclare it.
     */
    fun payOrder(paymentMethod: PaymentMethod, gPayToken: String? = null)
    fun unbindCard(boundCardId: String)
}
