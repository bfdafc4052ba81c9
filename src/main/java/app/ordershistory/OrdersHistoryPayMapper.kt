package app.ordershistory

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrdersList
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrderClicked
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen

class OrdersHistoryPayMapper(
    val presenter: OrdersHistoryPresenter,
    // Selects the mapping performed by apply
    val dummy: Int
) : Function<Any, Any> {

    /**
     * With dummy 0 the input must be an Int order id. Any other value expects an LceStateGeneric<*, *>
     * of OrdersList.
     */
    override fun apply(t: Any): Any = when (dummy) {
        0 -> {
            t as Int
            presenter.p.sendEvent(Event.EVENT_SHOP_MY_ORDER_PAY_FROM_LIST)
            OrderClicked(t)
        }
        else -> {
            t as LceStateGeneric<OrdersList, Throwable>
            // With no content, q is never called and the state carries null.
            val ordersList: OrdersHistoryScreen.OrdersListState? = t.content?.run { presenter.q(this, null) }

            // Loading and error are passed through unchanged; only the content is replaced.
            LceStateGeneric(t.isLoading, ordersList, t.error).toLceStateUi(presenter.n)
        }
    }
}
