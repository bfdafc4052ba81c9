/*
 * Turns a loading flag, an order list and a paging state into Epoxy rows for an order history
 * list, and reports clicks as integer-coded events. While loading it shows only placeholders;
 * otherwise it adds one row per order, then one next-page status row. Each click pushes an event
 * code and payload pair into the relay supplied by the owner.
 */
package go.order.list

import android.graphics.Color
import android.view.View
import com.airbnb.epoxy.Typed3EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import go.order.entity.GoOrderListItemUi
import go.order.list.model.GoOrderModelViewModel_
import go.order.list.model.GoOrderModelViewPlaceholderModel_
import ru.ralvodex.dallavik.ui.core.entities.PageStatus
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.views.pagination.ErrorModelViewModel_
import ru.ralvodex.dallavik.ui.core.views.pagination.ProgressModelView_
import ru.ralvodex.dallavik.ui.core.views.pagination.SpaceModelView_

class GoOrderHistoryEpoxyController(
    private val eventRelay: PublishRelay<Pair<Int, Any>>
) : Typed3EpoxyController<Boolean, List<GoOrderListItemUi>?, PagedListState?>() {

    /**
     * Event codes are the first element of each relay pair; retry carries Unit, while order, pay
     * and rate clicks carry the clicked GoOrderListItemUi.
     */
    companion object {
        private const val EVENT_RETRY_CLICKED = 0
        private const val EVENT_ORDER_CLICKED = 5
        private const val EVENT_PAY_BUTTON_CLICKED = 6
        private const val EVENT_RATE_BUTTON_CLICKED = 9

        /**
         * Takes the controller explicitly, so each row listener passes the controller and order it
         * was built with.
         */
        fun onRateButtonClicked(controller: GoOrderHistoryEpoxyController, it: GoOrderListItemUi, view: View?) {
            controller.eventRelay.accept(EVENT_RATE_BUTTON_CLICKED to it)
        }
    }

    override fun buildModels(
        isLoading: Boolean,
        orders: List<GoOrderListItemUi>?,
        pagedListState: PagedListState?
    ) {
        // While loading, orders and paging state are ignored, so no real rows appear until the
        // flag turns false.
        if (isLoading) {
            // Three placeholders with fixed ids placeholder_0 to placeholder_2 keep the same ids
            // across rebuilds.
            for (i in 0 until 3) {
                GoOrderModelViewPlaceholderModel_()
                    .id("placeholder_$i")
                    .addIf(true, this)
            }
        } else {
            // A null list or null paging state adds nothing for that part, and the status row
            // always follows all order rows.
            orders?.let { addOrders(it) }
            pagedListState?.let { addNextPageStatus(it.pageStatus) }
        }
    }

    private fun addNextPageStatus(pageStatus: PageStatus) {
        // Exactly one branch runs, so at most one status row exists, each with span size 2 and a
        // fixed id.
        when (pageStatus) {
            PageStatus.LOADED -> {
                SpaceModelView_()
                    .id("status loaded")
                    .spanSizeOverride { _, _, _ -> 2 }
                    .addIf(true, this)
            }
            PageStatus.PROGRESS -> {
                ProgressModelView_()
                    .id("status progress")
                    .spanSizeOverride { _, _, _ -> 2 }
                    .addIf(true, this)
            }
            PageStatus.ERROR -> {
                ErrorModelViewModel_()
                    .id("status error")
                    .spanSizeOverride { _, _, _ -> 2 }
                    .retryClickListener { eventRelay.accept(Pair(EVENT_RETRY_CLICKED, Unit)) }
                    .addIf(true, this)
            }
            else -> Unit
        }
    }

    private fun addOrders(orders: List<GoOrderListItemUi>) {
        orders.forEach { order ->
            val statusColor: Int? = try {
                // Any exception from parsing, such as an unrecognised colour string, leaves the
                // colour null instead of failing the rebuild.
                Color.parseColor(order.statusColor)
            } catch (e: Exception) {
                null
            }
            // The order id is the model id, letting Epoxy match rows between rebuilds, and each
            // listener captures its own order.
            GoOrderModelViewModel_()
                .id(order.id)
                .orderNumber(order.orderNumber)
                .creationDate(order.creationDate)
                .service(order.serviceId)
                .status(order.statusName)
                .statusColor(statusColor)
                .statusVisible(order.statusVisible)
                .delivery(order.deliveryDateTime)
                .evaluation(order.evaluation)
                .payButtonVisible(order.payButtonVisible)
                .rateButtonVisible(order.rateButtonVisible)
                .clickListener(View.OnClickListener { view -> onOrderClicked(this, order, view) })
                .payButtonListener(View.OnClickListener { view -> onPayButtonClicked(this, order, view) })
                .rateButtonListener(View.OnClickListener { view -> onRateButtonClicked(this, order, view) })
                .addIf(true, this)
        }
    }

    /**
     * Emits code 5 with the order; pay clicks below work the same way with code 6.
     */
    private fun onOrderClicked(controller: GoOrderHistoryEpoxyController, it: GoOrderListItemUi, view: View) {
        controller.eventRelay.accept(EVENT_ORDER_CLICKED to it)
    }

    private fun onPayButtonClicked(controller: GoOrderHistoryEpoxyController, it: GoOrderListItemUi, view: View) {
        controller.eventRelay.accept(EVENT_PAY_BUTTON_CLICKED to it)
    }
}
