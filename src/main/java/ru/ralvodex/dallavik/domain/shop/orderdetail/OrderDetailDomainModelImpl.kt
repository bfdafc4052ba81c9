/*
 * Keeps the state of one order's detail screen. Public calls only wrap a request and pass it to
 * scheduleRequest. createCommand turns each request into repository calls that emit
 * OrderDetailAction values, and reduceState folds each action into a new OrderDetailState with
 * copy. Each exposed observable follows a single state field, drops nulls and repeats, and so
 * emits only after that field is first set and then on each change. RefreshState reloads the order
 * and its payment methods together, while paying, cancelling, cloning, rating and unbinding each
 * report through their own Lce field.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail

import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.orders.OrderDetails
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction.CardUnbinded
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction.CloneToCartUpdated
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction.ContentLoadingUpdated
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction.OrderCancelUpdated
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction.OrderEvaluationState
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction.OrderInfoUpdated
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction.OrderPayed
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction.PaymentMethodsStateUpdated
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction.PaymentMethodsUpdated
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailRequest.CancelOrder
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailRequest.CloneToCart
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailRequest.GetPaymentMethods
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailRequest.OrderEvaluationService
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailRequest.PayOrder
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailRequest.RefreshState
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailRequest.UnbindCard
import ru.ralvodex.dallavik.domain.shop.orderdetail.di.OrderDetailId
import ru.ralvodex.dallavik.domain.shop.orderdetail.di.OrderId
import ru.ralvodex.dallavik.repository.shop.OrderRepository
import ru.ralvodex.dallavik.repository.shop.PaymentRepository

/**
 * Besides being the model, the class is also a PayOrderRequester, but it only forwards that call
 * to the injected payOrderRequester.
 */
class OrderDetailDomainModelImpl @Inject constructor(
  @OrderDetailId val orderId: OrderId,
  schedulers: AppSchedulers,
  val paymentRepository: PaymentRepository,
  val orderRepository: OrderRepository,
  val payOrderRequester: PayOrderRequester
) : ReactiveModel<OrderDetailState, OrderDetailRequest, OrderDetailAction>(OrderDetailState(), schedulers),
    OrderDetailModel, PayOrderRequester {

  /**
   * A null field means no action has set it yet. The filter keeps those nulls away from
   * subscribers, so the !! that follows cannot throw.
   */
  override val contentLoading: Observable<LceStateGeneric<Unit, Throwable>> = stateChanges
      .filter { it.contentLoading != null }
      .map { it.contentLoading!! }
      .distinctUntilChanged()

  /**
   * Reads the shoppingCart field, which holds an OrderInfo. OrderInfoUpdated sets it, and a sent
   * evaluation replaces it, so this stream also emits after a rating succeeds.
   */
  override val orderInfo: Observable<OrderInfo> = stateChanges
      .filter { it.shoppingCart != null }
      .map { it.shoppingCart!! }
      .distinctUntilChanged()

  override val paymentResult: Observable<LceStateGeneric<OrderPaymentState, Throwable>> = stateChanges
      .filter { it.paymentState != null }
      .map { it.paymentState!! }
      .distinctUntilChanged()

  override val unbindCardState: Observable<LceStateGeneric<String, Throwable>> = stateChanges
      .filter { it.unbindCardState != null }
      .map { it.unbindCardState!! }
      .distinctUntilChanged()

  override val paymentMethods: Observable<List<PaymentMethod>> = stateChanges
      .filter { it.paymentMethods != null }
      .map { it.paymentMethods!! }
      .distinctUntilChanged()

  override val paymentMethodsState: Observable<LceStateGeneric<Unit, Throwable>> = stateChanges
      .filter { it.paymentMethodsState != null }
      .map { it.paymentMethodsState!! }
      .distinctUntilChanged()

  override val cloneToCartState: Observable<LceStateGeneric<Unit, Throwable>> = stateChanges
      .filter { it.cloneToCartState != null }
      .map { it.cloneToCartState!! }
      .distinctUntilChanged()

  override val orderCanceledState: Observable<LceStateGeneric<OrderInfo, Throwable>> = stateChanges
      .filter { it.orderCanceledState != null }
      .map { it.orderCanceledState!! }
      .distinctUntilChanged()

  override val orderEvaluationState: Observable<LceStateGeneric<OrderEvaluation, Throwable>> = stateChanges
      .filter { it.orderEvaluationState != null }
      .map { it.orderEvaluationState!! }
      .distinctUntilChanged()

  // ---- Api ----

  override fun cancelOrder() {
    // None of these API methods does work itself. The matching createCommand branch runs the
    // repository call.
    scheduleRequest(CancelOrder)
  }

  override fun cloneToCart() {
    scheduleRequest(CloneToCart)
  }

  override fun refreshState() {
    scheduleRequest(RefreshState)
  }

  override fun getPaymentMethods() {
    scheduleRequest(OrderDetailRequest.GetPaymentMethods)
  }

  /**
   * This overload pays for the injected order id. The PayOrder branch reads the id from orderId.
   */
  override fun payOrder(paymentMethod: PaymentMethod, gPayToken: String?) {
    scheduleRequest(PayOrder(paymentMethod, gPayToken))
  }

  /**
   * Unlike the other requests, this one rates the order whose id is passed in, not the injected
   * one.
   */
  override fun setOrderEvaluationById(orderId: Int, orderEvaluation: OrderEvaluation) {
    scheduleRequest(OrderEvaluationService(orderId, orderEvaluation))
  }

  override fun unbindCard(bindedCardId: String) {
    scheduleRequest(UnbindCard(bindedCardId))
  }

  /**
   * The PayOrder branch calls this overload, so every payment started by this model goes through
   * payOrderRequester.
   */
  override fun payOrder(id: Int, paymentMethod: PaymentMethod, gPayToken: String?): Single<OrderPayResult> {
    return payOrderRequester.payOrder(id, paymentMethod, gPayToken)
  }

  // ----- Business Logic -----

  override fun createCommand(
    request: OrderDetailRequest,
    state: OrderDetailState
  ): Observable<OrderDetailAction> {
    return when (request) {
      // Order details and payment methods reload in one stream, which also drives contentLoading.
      RefreshState -> getOrderDetailsAndPaymentMethods()
      is UnbindCard -> {
        // The unbind call returns the updated payment methods. On success the list is replaced
        // first, then the unbind state gets the removed card id. Loading and failure touch only
        // the unbind state.
        paymentRepository.unbindCard(request.bindedCardId)
            .toLceEventObservableMultiple(
                {
                  Observable.just<OrderDetailAction>(
                      PaymentMethodsUpdated(it),
                      CardUnbinded(LceStateGeneric.Content(request.bindedCardId)))
                },
                { CardUnbinded(LceStateGeneric.Error(it)) },
                { CardUnbinded(LceStateGeneric.Loading()) }
            )
      }

      is PayOrder -> {
        // The payment result is stored together with the chosen method as PayOnlySuccess, and
        // OrderPayed carries each Lce step of it.
        payOrder(orderId.id, request.paymentMethod, request.gPayToken)
            .map<OrderPaymentState> { OrderPaymentState.PayOnlySuccess(request.paymentMethod, it) }
            .toLceEventObservable { OrderPayed(it) }
      }

      is CloneToCart -> {
        orderRepository.cloneOrderToCart(orderId.id)
            .toLceEventObservable { CloneToCartUpdated(it) }
      }

      is CancelOrder -> {
        // The order returned after cancelling goes through toOrderInfo, so its total is computed
        // the same way as on a normal load.
        orderRepository.cancelOrder(orderId.id)
            .map { it.toOrderInfo() }
            .toLceEventObservable { OrderCancelUpdated(it) }
      }

      is OrderEvaluationService -> {
        // setOrderEvaluationById yields no value, so the evaluation that was sent is emitted after
        // it completes. reduceState then writes it into the order.
        orderRepository.setOrderEvaluationById(request.orderId, request.orderEvaluations)
            .andThen(Observable.just(request.orderEvaluations))
            .toLceEventObservable { OrderEvaluationState(it) }
      }

      is GetPaymentMethods -> {
        // Same mapping as the payment-method part of getOrderDetailsAndPaymentMethods, but without
        // changing contentLoading.
        paymentRepository.getPaymentMethods(orderId.id)
            .toLceEventObservableMultiple(
                {
                  Observable.just<OrderDetailAction>(
                      PaymentMethodsUpdated(it),
                      PaymentMethodsStateUpdated(LceStateGeneric.Content(Unit)))
                },
                { PaymentMethodsStateUpdated(LceStateGeneric.Error(it)) },
                { PaymentMethodsStateUpdated(LceStateGeneric.Loading()) })
      }
    }
  }

  /**
   * Emits Loading first, then the order, then the payment-method actions, then Content, which
   * tells the screen to stop its content loader.
   */
  private fun getOrderDetailsAndPaymentMethods(): Observable<OrderDetailAction> {
    // No Lce wrapper here, so a failure to load the order reaches the onErrorReturn below.
    val loadingOrderInfo = orderRepository.getOrderById(orderId.id)
        .map { it.toOrderInfo() }
        .map<OrderDetailAction> { OrderInfoUpdated(it) }
        .toObservable()

    // Failures here go to the error mapper and become PaymentMethodsStateUpdated, not a
    // content-loading error.
    val loadingPaymentMethods = paymentRepository.getPaymentMethods(orderId.id)
        .toLceEventObservableMultiple(
            {
              Observable.just<OrderDetailAction>(
                  PaymentMethodsUpdated(it),
                  PaymentMethodsStateUpdated(LceStateGeneric.Content(Unit)))
            },
            { PaymentMethodsStateUpdated(LceStateGeneric.Error(it)) },
            { PaymentMethodsStateUpdated(LceStateGeneric.Loading()) })

    val doNotShowContentLoading = OrderDetailAction.ContentLoadingUpdated(
        LceStateGeneric.Content(Unit))
    // concat subscribes to each part only after the previous one completes. If the order fetch
    // fails, onErrorReturn emits a single ContentLoadingUpdated error and ends the stream, so
    // payment methods are not requested and Content is never sent.
    return Observable.concat<OrderDetailAction>(
        loadingOrderInfo,
        loadingPaymentMethods,
        Observable.just(doNotShowContentLoading))
        .onErrorReturn { ContentLoadingUpdated(LceStateGeneric.Error(it)) }
        .startWith(
            OrderDetailAction.ContentLoadingUpdated(LceStateGeneric.Loading()))
  }

  /**
   * Every action except OrderEvaluationState replaces exactly one field. OrderEvaluationState sets
   * both the evaluation state and, when an order is already loaded, that order's evaluation.
   */
  override fun reduceState(previousState: OrderDetailState, action: OrderDetailAction) = when (action) {
    is ContentLoadingUpdated -> previousState.copy(contentLoading = action.contentLoading)
    is OrderInfoUpdated -> previousState.copy(shoppingCart = action.orderInfo)
    is PaymentMethodsUpdated -> previousState.copy(paymentMethods = action.paymentMethods)
    is OrderPayed -> previousState.copy(paymentState = action.state)
    is CardUnbinded -> previousState.copy(unbindCardState = action.state)
    is CloneToCartUpdated -> previousState.copy(cloneToCartState = action.state)
    is OrderCancelUpdated -> previousState.copy(orderCanceledState = action.state)
    is PaymentMethodsStateUpdated -> previousState.copy(paymentMethodsState = action.state)
    is OrderEvaluationState -> previousState.copy(
        shoppingCart = previousState.shoppingCart?.updateEvaluation(action.state),
        orderEvaluationState = action.state)
  }

  /**
   * Extension helpers used by createCommand and reduceState to build and update OrderInfo values.
   */
  companion object {

    /**
     * A sent evaluation becomes the order's evaluation; while sending, or after a failure, the
     * order keeps the one it had.
     */
    fun OrderInfo.updateEvaluation(state: LceStateGeneric<OrderEvaluation, Throwable>): OrderInfo =
        if (state.isContent && state.content != null) copy(evaluation = state.content) else this

    /**
     * Builds the OrderInfo shown on screen from the repository's OrderDetails and derives the
     * amount to pay. Every other field is copied across, and the estimation fields become
     * evaluation and evaluationType.
     */
    fun OrderDetails.toOrderInfo(): OrderInfo {
      val price = totalPrice
      // A missing discount counts as zero, and that zero is also stored as the discountPrice of
      // the result.
      val discount = discountPrice ?: BigDecimal.ZERO
      val delivery = shippingMethod.price
      // The total is computed as price minus discount plus delivery. For example, 100.00 - 15.50 +
      // 3.005 = 87.505. setScale(2, HALF_EVEN) then rounds it to 87.50, because the tie goes to
      // the even digit. price itself is kept unrounded.
      val totalAmount = price - discount + delivery
      return OrderInfo(
          id = id,
          price = price,
          total = totalAmount.setScale(2, RoundingMode.HALF_EVEN),
          discountPrice = discount,
          description = description,
          shippingDateTime = shippingDateTime,
          itemsCount = itemsCount,
          deliveryShop = deliveryShop,
          shippingMethod = shippingMethod,
          replacementOption = replacementOption,
          currency = currency,
          shippingAddress = shippingAddress,
          customer = customer,
          paymentMethod = paymentMethod,
          items = items,
          statusName = statusName,
          number = number,
          datetimeCreate = datetimeCreate,
          statusType = statusType,
          statusColor = statusColor,
          statusCode = statusCode,
          evaluation = estimation,
          evaluationType = estimationType
      )
    }
  }
}
