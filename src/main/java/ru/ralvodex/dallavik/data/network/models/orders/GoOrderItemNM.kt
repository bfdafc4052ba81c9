/*
 * Describes an order item with its service, status, creation time, an optional shipping window and
 * an optional estimation, using snake_case property names without @Json annotations.
 */
package ru.ralvodex.dallavik.data.network.models.orders

import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService

data class GoOrderItemNM(
    val id: Int,
    val order_number: String? = null,
    val service_id: MarketPlaceService.ServiceId,
    val status: StatusNM,
    val datetime_create: LocalDateTime,
    val datetime_shipping: DateTimeShippingNM? = null,
    val estimation: EstimationNM? = null,
    val estimation_type: String? = null
) {
    /**
     * Only status_code is required; color and name default to null.
     */
    data class StatusNM(
        val status_code: Int,
        val status_color: String? = null,
        val status_name: String? = null
    )

    /**
     * If a shipping window is present, both its dates are required.
     */
    data class DateTimeShippingNM(
        val start_date: LocalDateTime,
        val end_date: LocalDateTime
    )
}
