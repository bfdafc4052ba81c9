/*
 * Fetches a bucket's order status through the request, action and state loop of ReactiveModel.
 * checkOrderStatus schedules a GetOrderStatus request, and createCommand turns it into the
 * repository call, whose Single toLceEventObservable converts into FetchedOrderStatus actions.
 * reduceState stores each action's payload in State, and orderStatus reads that field from
 * stateChanges. State lives in the base class and starts with a null status.
 */
package com.selsalix.domain_scan_and_go.payment

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.calsalio.OrderStatus

class OrderStatusModelImpl @Inject constructor(
    private val schedulers: AppSchedulers,
    private val paymentRepository: PaymentRepository
) : ReactiveModel<OrderStatusModelImpl.State,
        OrderStatusModelImpl.Request,
        OrderStatusModelImpl.Action>(
    initialState = State(),
    schedulers = schedulers
), OrderStatusModel {
    /**
     * Skips states whose field is still null, such as the initial State, and drops values equal to
     * the previous one, so subscribers see each change once.
     */
    override val orderStatus: Observable<LceStateGeneric<OrderStatus, Throwable>>
        get() = stateChanges
            .filter { it.orderStatus != null }
            .map { it.orderStatus!! }
            .distinctUntilChanged()

    /**
     * Each request produces a fresh repository call, so calling checkOrderStatus twice fetches
     * twice.
     */
    override fun createCommand(request: Request, state: State): Observable<Action> {
        return when (request) {
            is Request.GetOrderStatus ->
                paymentRepository
                    .getOrderStatus(request.bucketId)
                    .toLceEventObservable { Action.FetchedOrderStatus(it) }
        }
    }

    /**
     * Replaces the stored status with the newest one rather than merging, because State holds a
     * single value.
     */
    override fun reduceState(previousState: State, action: Action): State {
        return when (action) {
            is Action.FetchedOrderStatus -> previousState.copy(orderStatus = action.orderStatus)
        }
    }

    override fun checkOrderStatus(bucketId: Long) {
        scheduleRequest(Request.GetOrderStatus(bucketId))
    }

    sealed class Action {

        data class FetchedOrderStatus(val orderStatus: LceStateGeneric<OrderStatus, Throwable>) :
            Action()
    }

    sealed class Request {

        data class GetOrderStatus(val bucketId: Long) : Request()
    }

    data class State(
        val orderStatus: LceStateGeneric<OrderStatus, Throwable>? = null
    )
}
