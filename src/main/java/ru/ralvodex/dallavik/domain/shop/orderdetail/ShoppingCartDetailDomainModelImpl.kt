/*
 * Holds the reactive state for showing and paying for the current shopping cart. Public calls only
 * queue a request with scheduleRequest; createCommand turns each request into a stream of actions,
 * and reduceState folds every action into a new immutable ShoppingCartDetailState. The exposed
 * observables each project one field of that state. Clone, cancel and evaluation streams return
 * fixed values and never depend on the state.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.repository.shop.OrderRepository
import ru.ralvodex.dallavik.repository.shop.PaymentRepository
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepository

/**
 * Methods of PayOrderRequester not written here are forwarded to the injected payOrderRequester.
 * The model is exposed to callers through the OrderDetailModel interface.
 */
class ShoppingCartDetailDomainModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    private val paymentRepository: PaymentRepository,
    private val orderRepository: OrderRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val payOrderRequester: PayOrderRequester
) : ReactiveModel<ShoppingCartDetailState, ShoppingCartDetailRequest, ShoppingCartDetailAction>(
    initialState = ShoppingCartDetailState(), schedulers = schedulers
), OrderDetailModel, PayOrderRequester by payOrderRequester {

    /**
     * This stream and the ones below share the same rule. A field emits only once it is non-null,
     * and only when its value differs from the last one emitted. Setting a field back to null is
     * never signalled to subscribers.
     */
    override val contentLoading = stateChanges
        .filter { it.contentLoading != null }
        .map { it.contentLoading!! }
        .distinctUntilChanged()

    override val orderInfo = stateChanges
        .filter { it.shoppingCart != null }
        .map { it.shoppingCart!! }
        .distinctUntilChanged()

    override val paymentResult = stateChanges
        .filter { it.paymentState != null }
        .map { it.paymentState!! }
        .distinctUntilChanged()

    override val unbindCardState = stateChanges
        .filter { it.unbindCardState != null }
        .map { it.unbindCardState!! }
        .distinctUntilChanged()

    /**
     * Kept private and exposed through the paymentMethods getter. Only the RefreshState and
     * UnbindCard commands fill it.
     */
    private val paymentMethodsList = stateChanges
        .filter { it.paymentMethods != null }
        .map { it.paymentMethods!! }
        .distinctUntilChanged()

    /**
     * Always empty, so subscribers get completion and no values. The same holds for
     * orderCanceledState.
     */
    override val cloneToCartState: Observable<LceStateGeneric<Unit, Throwable>> = Observable.empty()

    override val orderCanceledState: Observable<LceStateGeneric<OrderInfo, Throwable>> =  Observable.empty()

    /**
     * The request is handled asynchronously. Its effects reach callers only through reduceState
     * and the state streams.
     */
    override fun refreshState() {
        scheduleRequest(ShoppingCartDetailRequest.RefreshState)
    }

    override fun payOrder(paymentMethod: PaymentMethod, gPayToken: String?) {
        scheduleRequest(ShoppingCartDetailRequest.PayOrder(paymentMethod, gPayToken))
    }

    override fun unbindCard(bindedCardId: String) {
        scheduleRequest(ShoppingCartDetailRequest.UnbindCard(bindedCardId))
    }

    override fun getPaymentMethods() {
    }

    override fun cloneToCart() {
        //nothing
    }

    /**
     * Each action replaces exactly one field through copy and keeps all others. For example,
     * OrderPayed after a refresh keeps the cart and payment methods.
     */
    override fun reduceState(
        previousState: ShoppingCartDetailState,
        action: ShoppingCartDetailAction
    ) = when (action) {
        is ShoppingCartDetailAction.ContentLoadingUpdated -> previousState.copy(contentLoading = action.contentLoading)
        is ShoppingCartDetailAction.ShoppingCartUpdated -> previousState.copy(shoppingCart = action.shoppingCart)
        is ShoppingCartDetailAction.PaymentMethodsUpdated -> previousState.copy(paymentMethods = action.paymentMethods)
        is ShoppingCartDetailAction.OrderPayed -> previousState.copy(paymentState = action.state)
        is ShoppingCartDetailAction.CardUnbinded -> previousState.copy(unbindCardState = action.state)
    }

    override fun cancelOrder() {

    }

    override fun setOrderEvaluationById(orderId: Int, orderEvaluation: OrderEvaluation) {
        //Nothing
    }

    override fun createCommand(
        request: ShoppingCartDetailRequest,
        state: ShoppingCartDetailState
    ): Observable<ShoppingCartDetailAction> = when (request) {
        ShoppingCartDetailRequest.RefreshState -> {
            // concat subscribes to its sources one after another: the cart first, then the payment
            // methods, then Content. If the payment methods call fails, the cart update has
            // already been applied, the Content action is skipped, and onErrorReturn ends the
            // stream with an Error state instead of failing it. startWith makes Loading the first
            // action. The cast on just widens its type so all three sources share the base action
            // type.
            Observable.concat(
                shoppingCartRepository.getMyShoppingCart()
                    .map { it.toOrderInfo() }
                    .map(ShoppingCartDetailAction::ShoppingCartUpdated)
                    .toObservable(),
                paymentRepository.getPaymentMethods()
                    .map(ShoppingCartDetailAction::PaymentMethodsUpdated)
                    .toObservable(),
                Observable.just(ShoppingCartDetailAction.ContentLoadingUpdated(LceStateGeneric.Content(Unit)) as ShoppingCartDetailAction)
            )
                .onErrorReturn { ShoppingCartDetailAction.ContentLoadingUpdated(LceStateGeneric.Error(it)) }
                .startWith(ShoppingCartDetailAction.ContentLoadingUpdated(LceStateGeneric.Loading()))
        }
        is ShoppingCartDetailRequest.PayOrder -> {
            // The order is created first, then paid. A failed payment still reports the created
            // order, as a PaymentError value rather than a stream error.
            orderRepository
                .createOrder()
                .flatMap { orderCreation ->
                    payOrder(orderCreation.id, request.paymentMethod, request.gPayToken)
                        .map<OrderPaymentState> {
                            // The three-argument payOrder called here takes the new order id. It
                            // is not the two-argument override above, so it does not queue a
                            // request.
                            OrderPaymentState.CreationAndPay.Success(orderCreation.id, request.paymentMethod, it)
                        }
                        .onErrorReturn {
                            OrderPaymentState.CreationAndPay.PaymentError(orderCreation.id, request.paymentMethod, it)
                        }
                }
                .toLceEventObservable { ShoppingCartDetailAction.OrderPayed(it) }
        }
        is ShoppingCartDetailRequest.UnbindCard -> {
            // On success, two actions are emitted in order: the unbound card id as Content, then
            // the updated payment method list. The error and loading states both carry the card
            // id, so each state can be matched to its card.
            paymentRepository.unbindCard(request.bindedCardId).toLceEventObservableMultiple(
                { paymentMethods ->
                    Observable.just(
                        ShoppingCartDetailAction.CardUnbinded(LceStateGeneric.Content(request.bindedCardId)),
                        ShoppingCartDetailAction.PaymentMethodsUpdated(paymentMethods)
                    )
                },
                { ShoppingCartDetailAction.CardUnbinded(LceStateGeneric.Error(it, request.bindedCardId)) },
                { ShoppingCartDetailAction.CardUnbinded(LceStateGeneric.Loading(request.bindedCardId)) }
            )
        }
    }

    /**
     * Always emits a single Content and completes, whatever the state holds.
     */
    override val paymentMethodsState: Observable<LceStateGeneric<Unit, Throwable>>
        get() = Observable.just(LceStateGeneric.Content(Unit))

    /**
     * Always emits a single Loading and never emits an evaluation.
     */
    override val orderEvaluationState: Observable<LceStateGeneric<OrderEvaluation, Throwable>>
        get() = Observable.just(LceStateGeneric.Loading())

    override val paymentMethods: Observable<List<PaymentMethod>>
        get() = paymentMethodsList
}
