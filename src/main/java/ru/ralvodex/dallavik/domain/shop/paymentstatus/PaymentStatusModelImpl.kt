/*
 * Loads an order's payment status through the ReactiveModel request, action and state cycle.
 * refreshPaymentStatus schedules a request, createCommand turns it into repository-backed actions,
 * reduceState stores each action's load state, and orderPayStatus exposes the stored values. State
 * starts empty, so observers see nothing until the first refresh emits.
 */
package ru.ralvodex.dallavik.domain.shop.paymentstatus

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatus
import ru.ralvodex.dallavik.repository.shop.OrderRepository

class PaymentStatusModelImpl @Inject constructor(
    private val schedulers: AppSchedulers,
    private val orderRepository: OrderRepository
) : ReactiveModel<PaymentStatusState, PaymentStatusRequest, PaymentStatusAction>(
    PaymentStatusState(),
    schedulers
), PaymentStatusModel {

    /**
     * Skips the initial null and drops a value equal to the previous one, so a refresh that yields
     * an equal load state does not re-emit.
     */
    private val orderPayStatusChanges: Observable<LceStateGeneric<OrderPayStatus, Throwable>> = stateChanges
        .filter { it.orderPayStatus != null }
        .map { it.orderPayStatus!! }
        .distinctUntilChanged()

    override fun createCommand(
        request: PaymentStatusRequest,
        state: PaymentStatusState
    ): Observable<PaymentStatusAction> {
        // Zip waits for both sources, so a response at 0.5 s is released at 2 s, while one at 3 s
        // passes with no added wait; a repository error ends the zip at once.
        return when (request) {
            is PaymentStatusRequest.RefreshOrderPayStatus -> {
                // the status request takes at least two seconds
                Singles.zip(
                    orderRepository.getPayOrderStatus(request.orderId),
                    Single.timer(2, TimeUnit.SECONDS)
                ) { status, _ -> status }
                    .toLceEventObservable { PaymentStatusAction.OrderPayStatusUpdated(it) }
            }
        }
    }

    override fun reduceState(
        previousState: PaymentStatusState,
        action: PaymentStatusAction
    ): PaymentStatusState {
        return when (action) {
            is PaymentStatusAction.OrderPayStatusUpdated -> previousState.copy(
                orderPayStatus = action.lceState
            )
        }
    }

    override val orderPayStatus: Observable<LceStateGeneric<OrderPayStatus, Throwable>>
        get() = orderPayStatusChanges

    override fun refreshPaymentStatus(orderId: Int) {
        scheduleRequest(PaymentStatusRequest.RefreshOrderPayStatus(orderId))
    }
}
