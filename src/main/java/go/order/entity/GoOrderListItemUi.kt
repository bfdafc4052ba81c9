/*
 * Holds one order row's display-ready values: formatted texts, a raw status colour string,
 * visibility flags and an optional pair of integers.
 */
package go.order.entity

import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService

data class GoOrderListItemUi(
    val id: Int,
    val orderNumber: String,
    val serviceId: MarketPlaceService.ServiceId,
    val statusColor: String?,
    val statusName: String,
    val deliveryDateTime: String,
    val creationDate: String,
    val payButtonVisible: Boolean,
    val statusVisible: Boolean,
    val rateButtonVisible: Boolean,
    val evaluation: Pair<Int, Int>?
)
