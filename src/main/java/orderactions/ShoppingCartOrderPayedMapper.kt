/*
 * Casts the incoming value and wraps it, unchanged, in the shopping cart's OrderPayed action, not
 * the order detail one.
 */
package orderactions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.shop.orderdetail.ShoppingCartDetailAction

/**
 * Helper mapper to wrap state to domain update class
 */
@Suppress("UNCHECKED_CAST")
object ShoppingCartOrderPayedMapper: (Any) -> Any {
    override fun invoke(t: Any): Any {
        // Only LceStateGeneric is checked at runtime; any other class throws ClassCastException.
        val value = t as LceStateGeneric<OrderPaymentState, Throwable>
        return ShoppingCartDetailAction.OrderPayed(value)
    }
}
