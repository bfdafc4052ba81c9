/*
 * Wraps the state of available delivery times, grouped by LocalDate, into a DateTimeListUpdated
 * shipping action, passing it through unchanged.
 */
package app.shipping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingTime
import org.threeten.bp.LocalDate

val dateTimeListUpdatedMapper: (LceStateGeneric<Map<LocalDate, List<ShippingTime>>, Throwable>) -> ShippingAction = {
    ShippingAction.DateTimeListUpdated(it)
}
