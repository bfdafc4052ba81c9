/*
 * Holds the delivery-contact screen state as three optional load states, each defaulting to null;
 * customer and customerHistory can be reassigned in place.
 */
package ru.ralvodex.dallavik.domain.shop.deliverycontact

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer

data class DeliveryState(
    val isCustomerApplied: LceStateGeneric<Boolean, Throwable>? = null,
    var customer: LceStateGeneric<Customer, Throwable>? = null,
    var customerHistory: LceStateGeneric<List<Customer>, Throwable>? = null
)
