/*
 * Runs the order history screen's model on a request, command and reducer cycle. Public methods
 * wrap their arguments in a Request and pass it to scheduleRequest. createCommand turns each
 * request into repository calls that emit Actions. reduceState folds each Action into one field of
 * an immutable State. Each exposed stream reads one non-null field from stateChanges. The loaded
 * order list is state shared by several requests: refresh replaces it, paging appends to it and
 * cancelling removes an order from it, so a page can only be loaded after a refresh has produced
 * content.
 */
package ru.ralvodex.dallavik.domain.shop.go

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.orders.GoOrderResponse
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.repository.shop.GoOrderRepository

/**
 * Holds no mutable fields of its own; every change goes through State, starting from an empty
 * State().
 */
class GoOrderHistoryModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    private val goOrderRepository: GoOrderRepository
) :
    ReactiveModel<State, Request, Action>(
        initialState = State(),
        schedulers = schedulers
    ),
    GoOrderHistoryModel {

    /**
     * Always asks for page 1 with 10 items, so the whole list is replaced rather than extended.
     */
    override fun refreshState(isActive: Boolean) = scheduleRequest(Request.RefreshState(isActive))
    /**
     * The request is ignored (DoNothing) unless the order list already holds content.
     */
    override fun loadPageByNumber(pageNumber: Int, active: Boolean) {
        scheduleRequest(Request.LoadPageByNumber(pageNumber, active))
    }

    /**
     * Each action replaces exactly one State field through copy, so the other fields keep their
     * previous values; DoNothing returns the state unchanged.
     */
    override fun reduceState(previousState: State, action: Action): State {
        return when (action) {
            is Action.OrdersState -> previousState.copy(ordersList = action.state)
            is Action.NextPageLoadingStateUpdate -> previousState.copy(nextPageLoadingState = action.state)
            is Action.CancelOrderState -> previousState.copy(cancelOrderState = action.state)
            is Action.CloneOrderState -> previousState.copy(cloneOrderState = action.state)
            is Action.FetchOrderState -> previousState.copy(fetchOrderState = action.state)
            is Action.OrderPayed -> previousState.copy(paymentState = action.state)
            is Action.PaymentMethodsState -> previousState.copy(paymentMethods = action.state)
            is Action.CardUnbound -> previousState.copy(unbindCardState = action.state)
            is Action.OrderEvaluated -> previousState.copy(orderEvaluationState = action.state)
            Action.DoNothing -> previousState
        }
    }

    /**
     * The null filter comes before the !! so the map never throws, and distinctUntilChanged
     * suppresses re-emission when an unrelated State field changes but this one stays equal.
     */
    override val orderListState =
        stateChanges
            .filter { it.ordersList != null }
            .map { it.ordersList!! }
            .distinctUntilChanged()
    override val nextPageLoadingState =
        stateChanges
            .filter { it.nextPageLoadingState != null }
            .map { it.nextPageLoadingState!! }
            .distinctUntilChanged()
    override val unbindCardState = stateChanges
        .filter { it.unbindCardState != null }
        .map { it.unbindCardState!! }
        .distinctUntilChanged()
    override val paymentResult = stateChanges
        .filter { it.paymentState != null }
        .map { it.paymentState!! }
        .distinctUntilChanged()
    override val paymentMethods = stateChanges
        .filter { it.paymentMethods != null }
        .map { it.paymentMethods!! }
        .distinctUntilChanged()
    override val orderDetailsState = stateChanges
        .filter { it.fetchOrderState != null }
        .map { it.fetchOrderState!! }
        .distinctUntilChanged()
    override val orderCanceledState = stateChanges
        .filter { it.cancelOrderState != null }
        .map { it.cancelOrderState!! }
        .distinctUntilChanged()
    override val cloneOrderState = stateChanges
        .filter { it.cloneOrderState != null }
        .map { it.cloneOrderState!! }
        .distinctUntilChanged()
    /**
     * Unlike the streams above, this is a getter, so each access builds a new chain over
     * stateChanges.
     */
    override val orderEvaluationState
        get() = stateChanges
            .filter { it.orderEvaluationState != null }
            .map { it.orderEvaluationState!! }
            .distinctUntilChanged()


    override fun cancelOrder(orderId: Int) {
        scheduleRequest(Request.CancelOrder(orderId))
    }

    override fun cloneOrder(orderId: Int) {
        scheduleRequest(Request.CloneOrder(orderId))
    }

    override fun fetchOrderDetails(orderId: Int) {
        scheduleRequest(Request.FetchOrder(orderId))
    }

    override fun fetchPaymentMethods() {
        scheduleRequest(Request.FetchPaymentMethods)
    }

    override fun payOrder(orderId: Int, paymentMethod: PaymentMethod, gPayToken: String?) {
        scheduleRequest(Request.PayOrder(orderId, paymentMethod, gPayToken))
    }

    /**
     * Only renames the argument to boundCardId; the id string is passed through unchanged.
     */
    override fun unbindCard(bindedCardId: String) {
        scheduleRequest(
            Request.UnbindCard(boundCardId = bindedCardId)
        )
    }

    override fun evaluateOrder(orderId: Int, orderEvaluation: OrderEvaluation) {
        scheduleRequest(
            Request.EvaluateOrder(
                id = orderId,
                evaluation = orderEvaluation,
            )
        )
    }

    // Appends the orders of the freshly loaded page to the already loaded ones
    internal fun addNextPageToState(currentPage: GoOrderResponse, nextPage: GoOrderResponse): GoOrderResponse {
        // Other fields of the result come from nextPage, so values such as paging info reflect the
        // latest page; for example, current orders [a, b] and next page [c] give orders [a, b, c].
        return nextPage.copy(orders = currentPage.orders + nextPage.orders)
    }

    override fun createCommand(request: Request, state: State): Observable<Action> {
        val action: Observable<Action> = when (request) {
            is Request.RefreshState -> goOrderRepository.getOrders(
                pageNumber = 1,
                pageSize = 10,
                active = request.isActive
            ).toLceEventObservable { Action.OrdersState(it) }

            is Request.LoadPageByNumber -> {
                // Reads the list snapshot held when the command is built; a null here means there
                // is nothing to append a page to.
                val response = state.ordersList?.asContent()
                val observable: Observable<Action>? =
                    if (response != null) {
                        // Uses the same page size of 10 as the refresh. A success emits two
                        // actions: the merged list, then Content(Unit) for the paging indicator.
                        // Errors and loading go only to nextPageLoadingState, so the list already
                        // shown is left intact.
                        goOrderRepository.getOrders(request.pageNumber, 10, request.isActive)
                            .toLceEventObservableMultiple(
                                { nextPage ->
                                    Observable.just<Action>(
                                        Action.OrdersState(LceStateGeneric.Content(addNextPageToState(response, nextPage))),
                                        Action.NextPageLoadingStateUpdate(LceStateGeneric.Content(Unit))
                                    )
                                },
                                { error -> Action.NextPageLoadingStateUpdate(LceStateGeneric.Error(error)) },
                                { Action.NextPageLoadingStateUpdate(LceStateGeneric.Loading()) }
                            )
                    } else {
                        // Falls through to DoNothing below, so no repository call is made.
                        null
                    }
                observable ?: Observable.just(Action.DoNothing)
            }

            is Request.CancelOrder -> goOrderRepository.cancelOrder(request.id).toLceEventObservableMultiple(
                {
                    // After a successful cancel, the order is removed locally by id instead of
                    // reloading. If there is no list content, listOfNotNull drops the list action
                    // and only CancelOrderState(Content) is emitted.
                    val orders = state.ordersList?.asContent()
                    Observable.fromIterable(listOfNotNull<Action>(
                        orders?.let { response ->
                            Action.OrdersState(
                                LceStateGeneric.Content(response.copy(orders = response.orders.filter { it.id != request.id }))
                            )
                        },
                        Action.CancelOrderState(LceStateGeneric.Content(Unit))
                    ))
                },
                { error -> Action.CancelOrderState(LceStateGeneric.Error(error)) },
                { Action.CancelOrderState(LceStateGeneric.Loading()) }
            )

            is Request.CloneOrder -> goOrderRepository.cloneOrderToCart(request.id)
                .toLceEventObservable { Action.CloneOrderState(it) }

            is Request.FetchOrder -> goOrderRepository.getOrderById(orderId = request.id)
                .toLceEventObservable { Action.FetchOrderState(it) }

            // Payment methods need no arguments, so this request is a single object instead of a
            // class with fields.
            Request.FetchPaymentMethods -> goOrderRepository.getPaymentMethods()
                .toLceEventObservable { Action.PaymentMethodsState(it) }

            is Request.PayOrder -> {
                // Builds the payment payload matching the chosen method, with one branch per
                // PaymentMethod subtype. GooglePay needs a non-null gPayToken, because the !!
                // throws if it is missing.
                val orderPay = when (request.paymentMethod) {
                    is PaymentMethod.Card -> OrderPay.Card(request.id, request.paymentMethod)
                    is PaymentMethod.CardOnDelivery ->
                        OrderPay.CardOnDelivery(
                            request.id,
                            request.paymentMethod
                        )
                    is PaymentMethod.GooglePay ->
                        OrderPay.GooglePay(
                            request.gPayToken!!,
                            request.id,
                            request.paymentMethod
                        )
                    is PaymentMethod.Sbp -> OrderPay.Sbp(request.id, request.paymentMethod)
                    is PaymentMethod.Wallet -> OrderPay.Wallet(request.id, request.paymentMethod)
                    is PaymentMethod.BindedCard -> OrderPay.BindedCard(
                        request.id,
                        request.paymentMethod
                    )
                }
                // The result is wrapped in PayOnlySuccess together with the method used, so
                // subscribers of paymentResult can tell which method paid.
                goOrderRepository.payOrder(orderPay)
                    .map<OrderPaymentState> { OrderPaymentState.PayOnlySuccess(request.paymentMethod, it) }
                    .toLceEventObservable { Action.OrderPayed(it) }
            }
            is Request.UnbindCard -> {
                // Its result goes only to unbindCardState; the cached paymentMethods list is not
                // updated here.
                goOrderRepository.unbindCard(id = request.boundCardId)
                    .toLceEventObservable { Action.CardUnbound(it) }
            }

            is Request.EvaluateOrder -> {
                // evaluateOrder returns no value, so toSingleDefault emits the submitted
                // evaluation on completion, and orderEvaluationState then holds exactly what was
                // sent.
                goOrderRepository
                    .evaluateOrder(
                        id = request.id,
                        evaluation = request.evaluation
                    )
                    .toSingleDefault(request.evaluation)
                    .toLceEventObservable { Action.OrderEvaluated(it) }
            }
        }
        // Every branch yields an Observable, so the screen receives at least one action for each
        // request.
        return action
    }

}
