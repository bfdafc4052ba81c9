/*
 * Turns a payment status response into a domain status for a given order id.
 */
package ru.ralvodex.dallavik.repository.datamappers.order

import ru.ralvodex.dallavik.data.network.models.orders.OrderPayStatusNM
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatus
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatusType

/**
 * type is matched against each entry's status, ignoring case, and no match gives UNKNOWN.
 */
fun OrderPayStatusNM.toDomainModel(orderId: Int) = OrderPayStatus(
    orderId = orderId,
    amount = amount.toString().toBigDecimal(),
    type = OrderPayStatusType.values().firstOrNull { it.status.equals(type, ignoreCase = true) }
        ?: OrderPayStatusType.UNKNOWN
)
