/*
 * Defines the contract for an order history screen built on an MVI view: an immutable State
 * snapshot, the UI models it carries, the user events the view exposes as RxJava streams, and a
 * Renderer interface. The View is typed over State through MviView, while its Observables report
 * taps, dialog results, retries and scrolling.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.orders.OrderEstimationType
import ru.ralvodex.dallavik.domain.entities.orders.OrderStatus
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.utils.Oneshot

interface OrdersHistoryScreen {

    /**
     * The defaults describe the first load: loading and initial loading are true, and no list,
     * error, page state or dialog is shown yet.
     */
    data class State constructor(
        val ordersListState: OrdersListState? = null,
        val isLoading: Boolean = true,
        val isContent: Boolean = false,
        val isEmpty: Boolean = false,
        val errorState: ErrorState? = null,
        val newsError: Oneshot<String>? = null,
        val isCancelOrderDialogVisible: Boolean = false,
        val pageState: PagedListState? = null,
        val isPageLoaded: Boolean = false,
        val isInitialLoading: Boolean = true
    )

    /**
     * Keeps the rendered rows together with the Pageable they were loaded with.
     */
    data class OrdersListState(
        val ordersListUi: List<OrderUi>,
        val pageable: Pageable
    )

    data class ErrorState(
        val errorMessage: String?
    )

    /**
     * Text fields are already display-ready strings, and the colour and quality fields are
     * nullable.
     */
    data class OrderUi(
        val id: Int,
        val number: String,
        val status: String,
        val statusType: OrderStatus,
        val statusVisible: Boolean,
        val statusColor: Int?,
        val statusBackgroundColor: Int?,
        val createDateTime: String,
        val shippingMethodType: ShippingMethodType,
        val shippingAddress: String,
        val shippingDateTime: String,
        val cancelButtonVisible: Boolean,
        val itemsCount: Int,
        val total: String,
        val isNotPaid: Boolean,
        val isLoading: Boolean,
        val buildQuality: Int?,
        val deliveryQuality: Int?,
        val orderEstimationType: OrderEstimationType
    )

    interface View : MviView<State> {
        val onItemOrderClicked: Observable<Pair<Int, Boolean>>
        val onLastPageRetryClicked: Observable<Unit>
        val onNewsErrorShown: Observable<Unit>
        val onCancelOrderClicked: Observable<Int>
        val onPayOrderClicked: Observable<Int>
        val onCancelDialogPositiveButton: Observable<Unit>
        val onCancelDialogDismissed: Observable<Unit>
        val onReloadClicked: Observable<Unit>
        val onNextPageScrolled: Observable<Int>
    }

    /**
     * Each method takes the State field or fields it draws, so the screen can be updated one
     * aspect at a time.
     */
    interface Renderer {
        /**
         * Takes the list and the paging state together, so both are drawn in one call.
         */
        fun renderOrderListState(ordersListState: OrdersListState?, pageState: PagedListState?)
        fun renderError(errorState: ErrorState?)
        fun renderNewsError(newsError: Oneshot<String>?)
        fun renderLoading(isLoading: Boolean)
        fun renderEmpty(isEmpty: Boolean)
        fun renderContent(isContent: Boolean)
        fun renderCancelOrderDialog(isCancelOrderDialogVisible: Boolean)
        fun renderPageLoaded(isPageLoaded: Boolean)
    }
}
