/*
 * Declares the MVI contract for an order history screen: the View exposes user actions as Rx
 * observables and receives a ViewState, and Renderer splits that state into one method per field.
 * Params holds a single showActive flag.
 */
package go.order

import go.order.entity.GoOrderListItemUi
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

interface GoOrderHistoryScreen {

    /**
     * Nullable fields let a state leave out page state, content, empty-state data or the reset
     * signal, while errorItem must always be supplied.
     */
    data class ViewState(
        val isActive: Boolean,
        val pageState: PagedListState?,
        val content: List<GoOrderListItemUi>?,
        val emptyState: OrderHistoryEmpty?,
        val isError: Boolean,
        val isPageLoaded: Boolean,
        val isLoading: Boolean,
        val resetPagination: SingleEvent<Unit>?,
        val errorItem: ErrorItem
    )

    data class OrderHistoryEmpty(val title: String, val description: String, val buttonTitle: String?)

    data class ErrorItem(val errorTitle: CharSequence, val errorDescription: CharSequence, val errorButtonText: CharSequence)

    data class Params(val showActive: Boolean)

    interface Renderer {
        fun renderIsActive(isActive: Boolean)
        /**
         * Gets the loading flag and page state together with the list, so all three are rendered
         * in one call.
         */
        fun renderContent(isLoading: Boolean, content: List<GoOrderListItemUi>?, pageState: PagedListState?)
        fun renderEmpty(emptyState: OrderHistoryEmpty?)
        fun renderError(isError: Boolean)
        fun renderPageLoaded(isPageLoaded: Boolean)
        fun renderErrorView(errorItem: ErrorItem)
        /**
         * Takes a nullable SingleEvent, so a state may carry no reset signal.
         */
        fun renderReset(resetPagination: SingleEvent<Unit>?)
    }

    interface View : MviView<ViewState> {
        fun onTabSelected(): Observable<Boolean>
        fun onBackPressed(): Observable<Unit>
        fun onGoToCatalog(): Observable<Unit>
        fun onNextPage(): Observable<Int>
        fun onLastPageRetryClicked(): Observable<Unit>
        fun onReload(): Observable<Unit>
        /**
         * Each order action emits the whole tapped GoOrderListItemUi rather than an id.
         */
        fun onOrderClicked(): Observable<GoOrderListItemUi>
        fun onOrderPayClicked(): Observable<GoOrderListItemUi>
        fun onRateOrderClicked(): Observable<GoOrderListItemUi>
    }
}
