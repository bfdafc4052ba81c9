/*
 * Drives the order-history screen in an MVI loop: view events and model streams become Action
 * values, and each action has a matching process method that returns the next screen state and,
 * optionally, a command that produces a follow-up action or calls the model or router. Order-list
 * emissions go through processOrderListUpdated, which sends them on as either an initial-load or a
 * page-range action based on the loading flags. Cancelling an order takes a click, a confirmation
 * dialog and then the model call. A cancel result either shows a one-shot error or opens the
 * shopping cart. Attaching a view always starts a reload through reloadRelay.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.core.util.mapContent
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.shop.orderhistory.OrderHistoryModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.entities.PageStatus
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.entities.isNextPageValid
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.transformers.OrderToOrderUiTransformer

class OrdersHistoryPresenter @Inject constructor(
    private val orderHistoryModel: OrderHistoryModel,
    val resourceReader: ResourceReader,
    private val router: Router<SparRoute, RouteContext>,
    private val analyticsService: AnalyticsService,
    private val orderToOrderUiTransformer: OrderToOrderUiTransformer,
    schedulers: AppSchedulers
) : BaseDispatchingMviPresenter<
    OrdersHistoryScreen.View,
    OrdersHistoryScreen.State,
    Action
>(schedulers), ActionReceiver {

    // Emits on every view attach to trigger a reload
    private val reloadRelay: PublishRelay<Unit> = PublishRelay.create()

    override fun createIntents(): List<Observable<out Action>> {
        // Runs each time the intent list is built, so the screen-open analytics event is sent once
        // per call.
        analyticsService.sendEvent(Event.EVENT_SHOP_ORDERS_LIST)
        // Kept in a variable because the dialog's confirm button pairs with it below.
        val cancelOrderClicks = intent(OrdersHistoryScreen.View::onCancelOrderClicked)
        // Reload covers both the retry button and the attach-time relay, so both paths use
        // processReload.
        return listOf(
            intent(OrdersHistoryScreen.View::onReloadClicked)
                .mergeWith(reloadRelay)
                .map { Reload },
            orderHistoryModel.orderCanceledState
                .filter { !it.isLoading }
                .map { it.toLceStateUi(resourceReader) }
                .map {
                    // Loading emissions are filtered out above, so only results get here: an error
                    // becomes a message, using the generic unknown-error string when none is
                    // given, and any other result opens the cart.
                    if (it.isError) {
                        OrderCancellationError(it.error ?: resourceReader.getString(R.string.unknown_error))
                    } else {
                        OpenShoppingCartScreen
                    }
                },
            orderHistoryModel.orderListState
                .map { state -> OrderListUpdated(state.mapContent { orderToOrderUiTransformer(it, null) }.toLceStateUi(resourceReader)) },
            orderHistoryModel.nextPageLoadingState
                .map { NextPageLoadingState(state = it.toLceStateUi(resourceReader)) },
            intent(OrdersHistoryScreen.View::onPayOrderClicked)
                .map {
                    // Paying from the list never asks for an evaluation, unlike a plain item
                    // click, which passes its own flag as the pair's second value.
                    OrderClicked(
                        orderId = it,
                        showEvaluation = false
                    )
                },
            intent(OrdersHistoryScreen.View::onItemOrderClicked)
                .map {
                    OrderClicked(
                        orderId = it.first,
                        showEvaluation = it.second
                    )
                },
            cancelOrderClicks
                .map { CancelOrderClicked(it) },
            intent(OrdersHistoryScreen.View::onNewsErrorShown)
                .map { NewsErrorClear },
            intent(OrdersHistoryScreen.View::onCancelDialogPositiveButton)
                .withLatestFrom(cancelOrderClicks) { _, orderId -> CancelDialogPositiveButton(orderId = orderId) },
            intent(OrdersHistoryScreen.View::onCancelDialogDismissed)
                .map { CancelDialogDismissed },
            intent(OrdersHistoryScreen.View::onNextPageScrolled)
                .map { LoadPage(pageNumber = it) },
            intent(OrdersHistoryScreen.View::onLastPageRetryClicked)
                .map { LastPageRetryClicked }
        )
    }

    // The screen starts from the default State, before any reload or list emission.
    override fun createInitialState() = OrdersHistoryScreen.State()
    // Built with this presenter as its receiver, so the reducer can reach the process methods
    // overridden below.
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun reduceViewState(previousState: OrdersHistoryScreen.State, action: Action): Pair<OrdersHistoryScreen.State, (() -> Action?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    // Clears content, empty and error flags and marks the page unloaded before the refresh runs,
    // so the view shows the loading state at once. isInitialLoading is left as it was.
    override fun processReload(previousState: OrdersHistoryScreen.State, action: Reload): Pair<OrdersHistoryScreen.State, (() -> Action?)?> =
        previousState.copy(
            isLoading = true,
            isContent = false,
            isEmpty = false,
            errorState = null,
            isPageLoaded = false
        ) to command {
            orderHistoryModel.refreshState()
        }

    override fun processCancelDialogDismissed(previousState: OrdersHistoryScreen.State, action: CancelDialogDismissed): Pair<OrdersHistoryScreen.State, (() -> Action?)?> =
        previousState.copy(isCancelOrderDialogVisible = false) to null

    // Merges a later page into the screen. Only a content state with non-null content replaces the
    // list and marks its page LOADED. Loading or error emissions leave the state unchanged, and so
    // do content states whose content is null.
    override fun processOrdersListRange(previousState: OrdersHistoryScreen.State, action: OrdersListRange): Pair<OrdersHistoryScreen.State, (() -> Action?)?> {
        val state = action.state
        return if (state.isContent) {
            val content = state.asContent()
            (if (content.isNotNull()) {
                previousState.copy(
                    ordersListState = content,
                    pageState = PagedListState(content.pageable, pageStatus = PageStatus.LOADED),
                    isPageLoaded = true
                )
            } else {
                previousState
            }) to null
        } else {
            previousState to null
        }
    }

    // Hides the dialog right away. The model is asked to cancel the order id paired in
    // createIntents.
    override fun processCancelDialogPositiveButton(previousState: OrdersHistoryScreen.State, action: CancelDialogPositiveButton): Pair<OrdersHistoryScreen.State, (() -> Action?)?> =
        previousState.copy(isCancelOrderDialogVisible = false) to command {
            orderHistoryModel.cancelOrder(action.orderId)
        }

    override fun processCancelOrderClicked(previousState: OrdersHistoryScreen.State, action: CancelOrderClicked): Pair<OrdersHistoryScreen.State, (() -> Action?)?> =
        previousState.copy(isCancelOrderDialogVisible = true) to null

    // Scroll requests for a page that fails isNextPageValid are ignored, so repeated scroll events
    // for that page start no extra load.
    override fun processLoadPage(previousState: OrdersHistoryScreen.State, action: LoadPage): Pair<OrdersHistoryScreen.State, (() -> Action?)?> =
        if (previousState.pageState.isNextPageValid(action.pageNumber)) {
            previousState.copy(isPageLoaded = false).let { newState ->
                newState to command {
                    orderHistoryModel.loadPageByNumber(action.pageNumber)
                }
            }
        } else {
            previousState to null
        }

    // Retries the page after the current one: with pageable.pageNumber 2 it requests page 3.
    // Nothing is loaded when no page has been stored yet.
    override fun processLastPageRetryClicked(previousState: OrdersHistoryScreen.State, action: LastPageRetryClicked): Pair<OrdersHistoryScreen.State, (() -> Action?)?> {
        val pageable = previousState.pageState?.pageable
        return if (pageable != null) {
            previousState to command {
                orderHistoryModel.loadPageByNumber(pageable.pageNumber + 1)
            }
        } else {
            previousState to null
        }
    }

    override fun processNewsErrorClear(previousState: OrdersHistoryScreen.State, action: NewsErrorClear): Pair<OrdersHistoryScreen.State, (() -> Action?)?> =
        previousState.copy(newsError = null) to null

    // Wrapped in Oneshot so the view can consume the message once. NewsErrorClear then clears it
    // after the view reports it shown.
    override fun processOrderCancellationError(previousState: OrdersHistoryScreen.State, action: OrderCancellationError): Pair<OrdersHistoryScreen.State, (() -> Action?)?> =
        previousState.copy(newsError = Oneshot(action.errorMessage)) to null

    // Handles the first load or a reload. Loading drops the list and paging and sets
    // isInitialLoading. Content shows the list and marks it empty when ordersListUi is null or
    // empty. Anything else, including content that is null, shows an error and keeps the previous
    // list and paging.
    override fun processOrdersListInitial(previousState: OrdersHistoryScreen.State, action: OrdersListInitial): Pair<OrdersHistoryScreen.State, (() -> Action?)?> {
        val ordersListState = action.state.content
        val shouldShowEmptyState = ordersListState?.ordersListUi.isNullOrEmpty()

        return when {
            action.state.isLoading ->
                previousState.copy(
                    isLoading = true,
                    isContent = false,
                    isEmpty = false,
                    errorState = null,
                    ordersListState = null,
                    pageState = null,
                    isInitialLoading = true
                ) to null
            action.state.isContent && ordersListState != null -> previousState.copy(
                isLoading = false,
                isContent = true,
                isEmpty = shouldShowEmptyState,
                errorState = null,
                ordersListState = ordersListState,
                pageState = PagedListState(ordersListState.pageable, PageStatus.LOADED),
                isInitialLoading = false,
                isPageLoaded = true
            ) to null
            else -> previousState.copy(
                isLoading = false,
                isContent = false,
                isEmpty = false,
                errorState = OrdersHistoryScreen.ErrorState(
                    action.state.error ?: resourceReader.getString(R.string.unknown_error)
                ),
                isInitialLoading = false
            ) to null
        }
    }

    // The router call is an argument, not a lambda, so navigation happens while this action is
    // reduced. The state is unchanged.
    override fun processOrderClicked(previousState: OrdersHistoryScreen.State, action: OrderClicked): Pair<OrdersHistoryScreen.State, (() -> Action?)?> =
        previousState to command(
            router.push(SparRoute.PayOrderDetail(action.orderId, action.showEvaluation))
        )

    // Chooses the path for a list emission. Example: the initial stream emits loading, which goes
    // to OrdersListInitial and sets isInitialLoading, then content, which still goes to Initial
    // because the flag is set and which clears it. A later non-loading emission then goes to
    // OrdersListRange.
    override fun processOrderListUpdated(previousState: OrdersHistoryScreen.State, action: OrderListUpdated): Pair<OrdersHistoryScreen.State, (() -> Action?)?> =
        previousState to actionCommand(
            when {
                !(action.state.isLoading || previousState.isInitialLoading) -> OrdersListRange(action.state)
                else -> OrdersListInitial(action.state)
            }
        )

    // Pushes the cart and removes routes until the one whose path equals the authorized-tabs path.
    override fun processOpenShoppingCartScreen(previousState: OrdersHistoryScreen.State, action: OpenShoppingCartScreen): Pair<OrdersHistoryScreen.State, (() -> Action?)?> =
        previousState to command(
            router.pushAndRemoveUntil(SparRoute.ShoppingCart()) { it == SparRoute.AuthorizedTabs.path }
        )

    // Only affects pageStatus. When pageState is null it stays null, and only a finished,
    // non-error load marks the page loaded again.
    override fun processNextPageLoadingState(previousState: OrdersHistoryScreen.State, action: NextPageLoadingState): Pair<OrdersHistoryScreen.State, (() -> Action?)?> =
        when {
            action.state.isLoading -> previousState.copy(
                pageState = previousState.pageState?.copy(pageStatus = PageStatus.PROGRESS)
            )
            action.state.isError -> previousState.copy(
                pageState = previousState.pageState?.copy(pageStatus = PageStatus.ERROR)
            )
            else -> previousState.copy(
                pageState = previousState.pageState?.copy(pageStatus = PageStatus.LOADED),
                isPageLoaded = true
            )
        } to null

    // PublishRelay does not replay, so the reload is sent only after the base attach step, never
    // before it.
    override fun attachView(view: OrdersHistoryScreen.View) {
        super.attachView(view)
        reloadRelay.accept(Unit)
    }
}
