/*
 * Requests the delivery contact model schedules: two refreshes, a customer submission, and a reset
 * of the applied flag.
 */
package ru.ralvodex.dallavik.domain.shop.deliverycontact

import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer

sealed class DeliveryRequest {
    object RefreshCurrentCustomer : DeliveryRequest()

    object RefreshCustomerHistory : DeliveryRequest()

    data class SubmitCustomer(val customer: Customer) : DeliveryRequest()

    object CustomerApplied : DeliveryRequest()
}
