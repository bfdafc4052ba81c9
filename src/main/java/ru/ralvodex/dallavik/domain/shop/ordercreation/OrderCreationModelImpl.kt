/*
 * Runs the order checkout flow as a reactive model. Each public call only queues a Request.
 * createCommand turns that Request into repository calls and emits Actions, and reduceState folds
 * each Action into a new copy of State. Every exposed stream reads the same state changes, skips
 * states where its own field is null, and drops repeated values. Requests that change the cart
 * emit the new cart before their Content status, so the cart is stored first. Paying an order runs
 * three steps in order: create the order, clear the cart, then pay.
 */
package ru.ralvodex.dallavik.domain.shop.ordercreation

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.repository.datamappers.middleware.toInt
import ru.ralvodex.dallavik.repository.shop.GoOrderCreationRepository
import ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepository

internal class OrderCreationModelImpl @Inject constructor(
  appSchedulers: AppSchedulers,
  private val orderCreationRepository: GoOrderCreationRepository,
  internal val shoppingCartUpdateRepository: ShoppingCartUpdateRepository
) : ReactiveModel<State, Request, Action>(State(), appSchedulers), OrderCreationModel {

  /**
   * Emits nothing until a replacement options action has set the field. distinctUntilChanged
   * relies on equality of the stored value, so changes to other fields do not re-emit it. A new
   * chain is built on each access of this getter.
   */
  override val replacementOptions: Observable<LceStateGeneric<List<ReplacementOption>, Throwable>>
    get() = stateChanges
      .filter { it.replacementOptions != null }
      .map { it.replacementOptions!! }
      .distinctUntilChanged()

  override val paymentMethods: Observable<LceStateGeneric<List<PaymentMethod>, Throwable>>
    get() = stateChanges
      .filter { it.paymentMethods != null }
      .map { it.paymentMethods!! }
      .distinctUntilChanged()

  /**
   * Unlike the other streams, this one carries the bare cart. Only ShoppingCartUpdated actions set
   * it, and those come from fetching the cart, changing the customer, or changing the address and
   * replacement option.
   */
  override val shoppingCart: Observable<ShoppingCart>
    get() = stateChanges
      .filter { it.shoppingCart != null }
      .map { it.shoppingCart!! }
      .distinctUntilChanged()

  override val shoppingCartLoadingState: Observable<LceStateGeneric<Unit, Throwable>>
    get() = stateChanges
      .filter { it.shoppingCartState != null }
      .map { it.shoppingCartState!! }
      .distinctUntilChanged()

  override val paymentResult: Observable<LceStateGeneric<OrderPaymentState, Throwable>>
    get() = stateChanges
      .filter { it.paymentState != null }
      .map { it.paymentState!! }
      .distinctUntilChanged()

  override val changeCustomerState: Observable<LceStateGeneric<Unit, Throwable>>
    get() = stateChanges
      .filter { it.changeCustomerState != null }
      .map { it.changeCustomerState!! }
      .distinctUntilChanged()

  override val fetchCustomersState: Observable<LceStateGeneric<List<Customer>, Throwable>>
    get() = stateChanges
      .filter { it.customers != null }
      .map { it.customers!! }
      .distinctUntilChanged()

  override val changeAddressAndReplacementOptionState: Observable<LceStateGeneric<Unit, Throwable>>
    get() = stateChanges
      .filter { it.changeAddressAndReplacementOptionState != null }
      .map { it.changeAddressAndReplacementOptionState!! }
      .distinctUntilChanged()

  /**
   * The String in Content is whatever unbindCard in the repository produced, wrapped into
   * CardUnbound.
   */
  override val unbindCardState: Observable<LceStateGeneric<String, Throwable>>
    get() = stateChanges
      .filter { it.unbindCardState != null }
      .map { it.unbindCardState!! }
      .distinctUntilChanged()

  /**
   * Only queues the request. The outcome arrives through changeCustomerState, and on success the
   * returned cart also arrives through shoppingCart.
   */
  override fun changeCustomer(customer: Customer) {
    scheduleRequest(Request.ChangeCustomer(customer))
  }

  override fun changeAddressAndReplacementOption(
    replacementOptionType: String,
    comment: String?,
    minPackage: Boolean,
    address: ShippingAddress?
  ) {
    scheduleRequest(Request.ChangeAddressAndReplacementOption(replacementOptionType, comment, minPackage, address))
  }

  /**
   * If paymentMethod is GooglePay, gPayToken must not be null. Otherwise toOrderPay fails with a
   * NullPointerException inside the command, after the order has already been created and the cart
   * cleared.
   */
  override fun payOrder(paymentMethod: PaymentMethod, gPayToken: String?) {
    scheduleRequest(Request.PayOrder(paymentMethod, gPayToken))
  }

  override fun fetchCustomers() {
    scheduleRequest(Request.FetchCustomers)
  }

  override fun fetchShoppingCart() {
    scheduleRequest(Request.FetchShoppingCart)
  }

  override fun fetchReplacementOptions() {
    scheduleRequest(Request.FetchReplacementOptions)
  }

  override fun fetchPaymentMethods() {
    scheduleRequest(Request.FetchPaymentMethods)
  }

  override fun unbindCard(boundCardId: String) {
    scheduleRequest(Request.UnbindCard(boundCardId))
  }

  /**
   * The state argument is not read here. Each branch depends only on the request.
   */
  override fun createCommand(request: Request, state: State): Observable<Action> =
    when (request) {
      Request.FetchPaymentMethods -> {
        orderCreationRepository.getPaymentMethods()
          .toLceEventObservable(
            { Action.PaymentMethodsState(it) }
          )
      }

      Request.FetchReplacementOptions -> {
        orderCreationRepository.getReplacementOptions()
          .toLceEventObservable(
            { Action.ReplacementOptionsState(it) }
          )
      }

      Request.FetchCustomers -> {
        orderCreationRepository.getCustomers()
          .toLceEventObservable(
            { Action.CustomersState(it) }
          )
      }

      // Three lambdas cover success, error and loading. On success two actions follow in order:
      // the cart is stored, then the status becomes Content. A subscriber that reacts to Content
      // can therefore already read the new cart.
      Request.FetchShoppingCart -> {
        orderCreationRepository.getShoppingCart()
          .toLceEventObservableMultiple(
            { cart ->
              Observable.just(
                Action.ShoppingCartUpdated(cart),
                Action.ShoppingCartState(LceStateGeneric.Content(Unit))
              )
            },
            { error -> Action.ShoppingCartState(LceStateGeneric.Error(error)) },
            { Action.ShoppingCartState(LceStateGeneric.Loading()) }
          )
      }

      is Request.PayOrder -> {
        // The order is created first, and its id is passed down the chain. The cart is cleared
        // before payment, so a payment that fails still leaves the cart empty. Only failures in
        // createOrder or clearMyShoppingCart reach the helper as errors.
        orderCreationRepository.createOrder()
          .flatMap { orderCreation ->
            shoppingCartUpdateRepository.clearMyShoppingCart()
              .andThen(Single.just(orderCreation))
          }
          .flatMap { orderCreation ->
            orderCreationRepository.payOrder(
              request.paymentMethod.toOrderPay(orderCreation.id, request.gPayToken)
            )
              .map<OrderPaymentState> {
                // The explicit type argument widens Success to OrderPaymentState. This lets
                // onErrorReturn return the sibling PaymentError. A payment failure therefore
                // becomes a normal value that still carries the order id and the method, for
                // example a PaymentError for order 42.
                OrderPaymentState.CreationAndPay.Success(orderCreation.id, request.paymentMethod, it)
              }
              .onErrorReturn { OrderPaymentState.CreationAndPay.PaymentError(orderCreation.id, request.paymentMethod, it) }
          }
          .toLceEventObservable(
            { Action.OrderPayed(it) }
          )
      }

      is Request.ChangeCustomer -> {
        // Works the same way as FetchShoppingCart. The cart returned by changeCustomer replaces
        // the stored one before changeCustomerState turns to Content.
        orderCreationRepository.changeCustomer(request.customer)
          .toLceEventObservableMultiple(
            { cart ->
              Observable.just(
                Action.ShoppingCartUpdated(cart),
                Action.ChangeCustomerState(LceStateGeneric.Content(Unit))
              )
            },
            { error -> Action.ChangeCustomerState(LceStateGeneric.Error(error)) },
            { Action.ChangeCustomerState(LceStateGeneric.Loading()) }
          )
      }

      is Request.ChangeAddressAndReplacementOption -> {
        // Single.zip subscribes to both calls, and a failure in either one fails the whole
        // command. When address is null, only the replacement option call reaches the repository.
        with(request) {
          // A null description is sent as an empty string. minPackage is sent as the string form
          // of its toInt value.
          val replacementUp = orderCreationRepository.changeReplacementOption(type, description.orEmpty(), minPackage.toInt().toString())
          // With no new address, this falls back to a plain Unit value. The zip below discards
          // this value anyway, so it only lets the zip complete.
          val addressUp = address?.let { orderCreationRepository.changeShippingAddress(it).map { Unit } }
            ?: Single.just(Unit)
          // the cart returned by the replacement option update is the one kept
          Single.zip(replacementUp, addressUp, BiFunction { cart1, _ -> cart1 })
        }.toLceEventObservableMultiple(
            { cart ->
              Observable.just(
                Action.ShoppingCartUpdated(cart),
                Action.ChangeAddressAndReplacementOptionState(LceStateGeneric.Content(Unit))
              )
            },
            { error -> Action.ChangeAddressAndReplacementOptionState(LceStateGeneric.Error(error)) },
            { Action.ChangeAddressAndReplacementOptionState(LceStateGeneric.Loading()) }
        )
      }

      is Request.UnbindCard -> {
        // request.id is the boundCardId passed to unbindCard.
        orderCreationRepository.unbindCard(request.id)
          .toLceEventObservable({ Action.CardUnbound(it) })
      }
    }

  /**
   * Each action replaces exactly one field of the previous state and keeps the rest. Statuses of
   * different requests never overwrite each other. For example, a ChangeCustomerState Loading
   * leaves paymentState as it was.
   */
  override fun reduceState(
    previousState: State,
    action: Action
  ) = when (action) {
    is Action.ReplacementOptionsState -> previousState.copy(replacementOptions = action.state)
    is Action.PaymentMethodsState -> previousState.copy(paymentMethods = action.state)
    is Action.ShoppingCartState -> previousState.copy(shoppingCartState = action.state)
    is Action.OrderPayed -> previousState.copy(paymentState = action.state)
    is Action.ChangeCustomerState -> previousState.copy(changeCustomerState = action.state)
    is Action.CustomersState -> previousState.copy(customers = action.state)
    is Action.ChangeAddressAndReplacementOptionState -> previousState.copy(changeAddressAndReplacementOptionState = action.state)
    is Action.ShoppingCartUpdated -> previousState.copy(shoppingCart = action.cart)
    is Action.CardUnbound -> previousState.copy(unbindCardState = action.state)
  }

  /**
   * The payment of order [orderId] with this method. Google Pay needs its token; without one this
   * throws.
   */
  private fun PaymentMethod.toOrderPay(orderId: Int, gPayToken: String?): OrderPay = when (this) {
    is PaymentMethod.Card -> OrderPay.Card(orderId, this)
    is PaymentMethod.CardOnDelivery -> OrderPay.CardOnDelivery(orderId, this)
    is PaymentMethod.GooglePay -> OrderPay.GooglePay(gPayToken!!, orderId, this)
    is PaymentMethod.Sbp -> OrderPay.Sbp(orderId, this)
    is PaymentMethod.Wallet -> OrderPay.Wallet(orderId, this)
    is PaymentMethod.BindedCard -> OrderPay.BindedCard(orderId, this)
  }
}
