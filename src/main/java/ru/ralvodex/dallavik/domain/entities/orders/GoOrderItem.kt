/*
 * Shorter order summary sharing GoOrder's id, number, status, creation time, evaluation and
 * estimation type, adding a marketplace service id; its shipping window may be null.
 */
package ru.ralvodex.dallavik.domain.entities.orders

import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService

data class GoOrderItem(
    val id: Int,
    val orderNumber: String,
    val status: Status,
    val serviceId: MarketPlaceService.ServiceId,
    val dateTimeCreate: LocalDateTime,
    val dateTimeShipping: DateTimeShipping?,
    val evaluation: OrderEvaluation?,
    val estimationType: OrderEstimationType
)
