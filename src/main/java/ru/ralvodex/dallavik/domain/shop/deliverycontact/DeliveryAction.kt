/*
 * Actions the delivery contact reducer folds into state, each carrying one LceStateGeneric result
 * with Throwable as its error type.
 */
package ru.ralvodex.dallavik.domain.shop.deliverycontact

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer

sealed class DeliveryAction {
    /**
     * Content(true) signals a successful submit, and Content(false) resets the flag.
     */
    data class CustomerApplied(val isApplied: LceStateGeneric<Boolean, Throwable>) : DeliveryAction()

    data class CustomerUpdated(val customer: LceStateGeneric<Customer, Throwable>) : DeliveryAction()

    data class CustomerHistoryUpdated(val customerHistory: LceStateGeneric<List<Customer>, Throwable>) : DeliveryAction()
}
