/*
 * Holds order history state and changes it through requests and actions. Each public call only
 * schedules a request. createCommand turns a request and the current state into a stream of
 * actions backed by OrderRepository, and reduceState folds each action into a copy of
 * OrderHistoryState. A refresh replaces the list, a page load appends to it, and a cancel rewrites
 * the status of the matching order. The exposed observables read single fields of stateChanges and
 * skip nulls and repeats.
 */
package ru.ralvodex.dallavik.domain.shop.orderhistory

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.orders.OrdersList
import ru.ralvodex.dallavik.repository.shop.OrderRepository

class OrderHistoryModelImpl @Inject constructor(
  private val schedulers: AppSchedulers,
  private val orderRepository: OrderRepository
): ReactiveModel<OrderHistoryState, OrderHistoryRequest, OrderHistoryAction>(OrderHistoryState(), schedulers),
  OrderHistoryModel {
  override fun createCommand(request: OrderHistoryRequest, state: OrderHistoryState): Observable<OrderHistoryAction> {
    return when (request) {
      // Reloads page 1 with the same page size that later pages use, and OrdersState replaces all
      // pages collected so far.
      OrderHistoryRequest.RefreshState -> orderRepository.getOrders(1, 10)
        .toLceEventObservable { OrderHistoryAction.OrdersState(it) }
      is OrderHistoryRequest.LoadPageByNumber -> {
        val pageNumber = request.pageNumber
        // Pages are appended only to a list whose content is already loaded. While the list is
        // still loading, has failed or was never loaded, the request yields DoNothing.
        val ordersList = state.ordersList?.asContent()
        if (ordersList != null) {
          // Loading and errors go to nextPageLoadingState rather than ordersList, so the current
          // list stays visible. On success, the merged list is emitted before the next-page
          // Content(Unit).
          orderRepository.getOrders(pageNumber, 10).toLceEventObservableMultiple(
            { Observable.just<OrderHistoryAction>(
              OrderHistoryAction.OrdersState(LceStateGeneric.Content(addNextPageToState(ordersList, it))),
              OrderHistoryAction.NextPageLoadingStateUpdate(LceStateGeneric.Content(Unit))
            ) },
            { OrderHistoryAction.NextPageLoadingStateUpdate(LceStateGeneric.Error(it)) },
            { OrderHistoryAction.NextPageLoadingStateUpdate(LceStateGeneric.Loading()) }
          ) ?: Observable.just(OrderHistoryAction.DoNothing)
        } else Observable.just(OrderHistoryAction.DoNothing)
      }
      is OrderHistoryRequest.CancelOrder -> {
        // Cancel progress, failure and the returned order details all travel as OrderCanceled, and
        // reduceState decides what each one changes.
        orderRepository.cancelOrder(request.orderId).toLceEventObservableMultiple(
          { Observable.just<OrderHistoryAction>(OrderHistoryAction.OrderCanceled(LceStateGeneric.Content(it))) },
          { OrderHistoryAction.OrderCanceled(LceStateGeneric.Error(it)) },
          { OrderHistoryAction.OrderCanceled(LceStateGeneric.Loading()) }
        )
      }
    }
  }

  // Appends the orders of the next page to the already loaded ones, keeping the next page's pagination info
  internal fun addNextPageToState(previous: OrdersList, nextPage: OrdersList): OrdersList {
    // Example: loaded orders A and B plus a page holding C gives A, B, C. Orders that appear in
    // both lists are not de-duplicated.
    return nextPage.copy(orders = previous.orders + nextPage.orders)
  }

  override fun reduceState(previousState: OrderHistoryState, action: OrderHistoryAction): OrderHistoryState {
    return when (action) {
      is OrderHistoryAction.OrdersState -> previousState.copy(ordersList = action.state)
      is OrderHistoryAction.NextPageLoadingStateUpdate -> previousState.copy(nextPageLoadingState = action.state)
      is OrderHistoryAction.OrderCanceled -> {
        val orderCanceledState = action.state
        // A cancel result is ignored while no list state exists. A Loading result leaves state
        // unchanged in every case.
        if (previousState.ordersList != null) {
          when {
            orderCanceledState.isContent && previousState.ordersList.content.isNotNull() -> {
              val orderDetails = orderCanceledState.asContent()
              val orders = previousState.ordersList.asContent().orders
              val pageable = previousState.ordersList.asContent().pageable
              // Only the order whose id matches the response takes its status name, color and
              // code. For example, cancelling id 5 updates that entry and keeps all other entries
              // and their order.
              val modifiedOrders = orders.map {
                if (orderDetails.id == it.id) {
                  it.copy(
                    statusName = orderDetails.statusName,
                    statusColor = orderDetails.statusColor,
                    statusCode = orderDetails.statusCode
                  )
                }
                else it
              }
              // Keeps the old pageable, so the next page load is not affected.
              val ordersList = OrdersList(
                orders = modifiedOrders,
                pageable = pageable
              )
              previousState.copy(ordersList = LceStateGeneric.Content(ordersList))
            }
            orderCanceledState.isError -> {
              // Failures are stored in orderLoadingState, which feeds orderCanceledState, and the
              // list is left as it was.
              previousState.copy(orderLoadingState = LceStateGeneric.Error(orderCanceledState.asError()))
            }
            else -> previousState
          }
        } else previousState
      }
      OrderHistoryAction.DoNothing -> previousState
    }
  }

  /**
   * Unwraps the non-null field and drops values equal to the last one emitted, so changes to other
   * fields do not emit again.
   */
  override val orderListState: Observable<LceStateGeneric<OrdersList, Throwable>> = stateChanges
    .filter { it.ordersList != null }
    .map { it.ordersList!! }
    .distinctUntilChanged()

  override val nextPageLoadingState: Observable<LceStateGeneric<Unit, Throwable>> = stateChanges
    .filter { it.nextPageLoadingState != null }
    .map { it.nextPageLoadingState!! }
    .distinctUntilChanged()

  override val orderCanceledState: Observable<LceStateGeneric<Int, Throwable>> = stateChanges
    .filter { it.orderLoadingState != null }
    .map { it.orderLoadingState!! }
    .distinctUntilChanged()

  override fun refreshState() {
    scheduleRequest(OrderHistoryRequest.RefreshState)
  }

  override fun loadPageByNumber(pageNumber: Int) {
    scheduleRequest(OrderHistoryRequest.LoadPageByNumber(pageNumber))
  }

  override fun cancelOrder(orderId: Int) {
    scheduleRequest(OrderHistoryRequest.CancelOrder(orderId))
  }
}
