/*
 * Contract for delivery contact data: three observable streams for the current customer, past
 * customers and the applied flag, plus calls that refresh, submit a customer or reset that flag.
 */
package ru.ralvodex.dallavik.domain.shop.deliverycontact

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer

interface DeliveryContactModel {
    val customer: Observable<LceStateGeneric<Customer, Throwable>>

    val customerHistory: Observable<LceStateGeneric<List<Customer>, Throwable>>

    val isCustomerApplied: Observable<LceStateGeneric<Boolean, Throwable>>

    fun refreshCurrentCustomer()

    fun refreshCustomerHistory()

    fun submitCustomer(customer: Customer)

    fun customerApplied()
}
