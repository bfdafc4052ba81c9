/*
 * Encodes a payment method for the network: POS and SBP become their enum names, and any other
 * type becomes an empty string.
 */
package ru.ralvodex.dallavik.repository.datamappers.calsalio

import ru.ralvodex.dallavik.domain.entities.calsalio.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.calsalio.PaymentType

fun PaymentMethod.toNetworkModel(): String {
    return when (type) {
        PaymentType.POS -> PaymentType.POS.name
        PaymentType.SBP -> PaymentType.SBP.name
        else -> ""
    }
}
