/*
 * Converts values from the order-history streams, with dummy choosing the branch: 0 turns an order
 * id and flag pair into OrderClicked after sending the view-order event, any other value converts
 * an LceStateGeneric through toLceStateUi.
 */
package app.ordershistory

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrderClicked
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryPresenter

class OrdersHistoryViewMapper(
    val presenter: OrdersHistoryPresenter,
    // Selects the mapping performed by apply
    val dummy: Int
) : Function<Any, Any> {

    override fun apply(t: Any): Any = when (dummy) {
        0 -> {
            // Only Pair is checked at runtime, so a wrong input type throws here.
            t as Pair<Int, Boolean>
            presenter.p.sendEvent(Event.EVENT_SHOP_ORDERS_VIEW_ORDER)
            OrderClicked(t.first, t.second)
        }
        else -> {
            t as LceStateGeneric<Any, Throwable>
            t.toLceStateUi(presenter.n)
        }
    }

}
