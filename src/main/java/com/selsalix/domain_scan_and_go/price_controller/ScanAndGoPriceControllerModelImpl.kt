/*
 * Runs a product lookup through a reactive request, action and state loop. searchProduct schedules
 * a request. createCommand turns that request into the repository call, wrapped into actions.
 * reduceState stores each action's product in State, and searchedProduct reads it back from
 * stateChanges.
 */
package com.selsalix.domain_scan_and_go.price_controller

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable

class ScanAndGoPriceControllerModelImpl @Inject constructor(
    val SAGPriceControllerRepository: ScanAndGoPriceControllerRepository,
    schedulers: AppSchedulers,
) :
    ReactiveModel<ScanAndGoPriceControllerModelImpl.State,
        ScanAndGoPriceControllerModelImpl.Request,
        ScanAndGoPriceControllerModelImpl.Action>(State(), schedulers),
    ScanAndGoPriceControllerModel {

    /**
     * Skips states with no product yet, which is what keeps the !! assertion from failing, then
     * drops consecutive repeats.
     */
    override val searchedProduct: Observable<LceStateGeneric<ProductInfo, Throwable>>
        get() = stateChanges
            .filter { it.product != null }
            .map { it.product!! }
            .distinctUntilChanged()

    override fun searchProduct(shopId: Long, productId: Long) {
        scheduleRequest(Request.GetInfoAboutProductUsingProductIdRequest(shopId, productId))
    }

    /**
     * No else branch is needed because Request is sealed with one subclass, so adding a subclass
     * forces a new branch here.
     */
    override fun createCommand(request: Request, state: State): Observable<Action> {
        return when (request) {
            is Request.GetInfoAboutProductUsingProductIdRequest -> SAGPriceControllerRepository
                .getProductInfo(request.shopId, request.productId)
                .toLceEventObservable { Action.GetInfoAboutProductUsingProductIdAction(it) }
        }
    }

    /**
     * Replaces product outright with the action's value, which may be null; searchedProduct
     * filters that null out.
     */
    override fun reduceState(previousState: State, action: Action): State {
        return when (action) {
            is Action.GetInfoAboutProductUsingProductIdAction -> previousState.copy(product = action.product)
        }
    }

    /**
     * Product starts as null, so searchedProduct emits nothing until the first action is reduced.
     */
    data class State(val product: LceStateGeneric<ProductInfo, Throwable>? = null)
    sealed class Action {
        data class GetInfoAboutProductUsingProductIdAction(val product: LceStateGeneric<ProductInfo, Throwable>?) : Action()
    }

    sealed class Request {
        data class GetInfoAboutProductUsingProductIdRequest(val shopId: Long, val productId: Long) : Request()
    }
}
