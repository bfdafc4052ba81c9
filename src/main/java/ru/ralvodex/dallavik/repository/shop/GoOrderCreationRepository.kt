/*
 * Declares the steps of creating and paying an order. It reads and changes cart settings
 * (customer, replacement option, shipping address), creates and pays the order, and loads
 * customers, payment methods and replacement options. unbindCard takes a card id and emits a
 * String.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.orders.OrderCreation
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

interface GoOrderCreationRepository {

    fun getShoppingCart(): Single<ShoppingCart>

    fun changeCustomer(customer: Customer): Single<ShoppingCart>

    /**
     * description may be null; type and minPackage may not.
     */
    fun changeReplacementOption(type: String, description: String?, minPackage: String): Single<ShoppingCart>

    fun changeShippingAddress(shippingAddress: ShippingAddress): Single<ShoppingCart>

    fun payOrder(orderPay: OrderPay): Single<OrderPayResult>

    fun createOrder(): Single<OrderCreation>

    fun getCustomers(): Single<List<Customer>>

    fun getPaymentMethods(): Single<List<PaymentMethod>>

    fun getReplacementOptions(): Single<List<ReplacementOption>>

    fun unbindCard(id: String): Single<String>
}
