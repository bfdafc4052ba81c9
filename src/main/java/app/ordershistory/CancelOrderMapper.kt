/*
 * Maps a Unit trigger paired with an order id to a CancelDialogPositiveButton, calling sendEvent
 * on presenter.p with the cancel-from-list event first.
 */
package app.ordershistory

import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.CancelDialogPositiveButton
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryPresenter

class CancelOrderMapper(val presenter: OrdersHistoryPresenter) : BiFunction<Unit, Int, CancelDialogPositiveButton> {

    /**
     * The Unit argument is ignored; only orderId reaches the result.
     */
    override fun apply(u: Unit, orderId: Int): CancelDialogPositiveButton {
        presenter.p.sendEvent(Event.EVENT_SHOP_MY_ORDER_CANCEL_FROM_LIST)
        return CancelDialogPositiveButton(orderId)
    }
}
