/*
 * Maps an order-status response into a domain OrderStatus and converts its refund list element by
 * element into Refund values.
 */
package ru.ralvodex.dallavik.repository.datamappers.calsalio

import ru.ralvodex.dallavik.data.network.models.sag_items.payment.OrderStatusNM
import ru.ralvodex.dallavik.data.network.models.sag_items.payment.RefundNM
import ru.ralvodex.dallavik.domain.entities.calsalio.OrderStatus
import ru.ralvodex.dallavik.domain.entities.calsalio.Refund

/**
 * The arguments are positional, so their order must follow the OrderStatus constructor.
 */
fun OrderStatusNM.toDomainModel() = OrderStatus(bucketId, depositedAmount, message, refunds.toDomainModel(), status)

fun List<RefundNM>.toDomainModel() = map { it.toDomainModel() }

fun RefundNM.toDomainModel() = Refund(message, refundedAmount, status)
