/*
 * Loads the shopping cart and the replacement options, and submits a chosen option, keeping all
 * three results in one ReplacementOptionsState. Each public call schedules a request.
 * createCommand turns the request into a stream of actions from the repositories, and reduceState
 * folds each action into the state. The three observables then read their own field back out of
 * stateChanges.
 */
package ru.ralvodex.dallavik.domain.shop.replacementoptions

import io.reactivex.Observable

import javax.inject.Inject

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.replacementoptions.ReplacementOptionsAction.ReplacementOptionsUpdated
import ru.ralvodex.dallavik.domain.shop.replacementoptions.ReplacementOptionsAction.ShoppingCartUpdated
import ru.ralvodex.dallavik.domain.shop.replacementoptions.ReplacementOptionsAction.SubmitStateUpdated
import ru.ralvodex.dallavik.domain.shop.replacementoptions.ReplacementOptionsRequest.ChangeShoppingCart
import ru.ralvodex.dallavik.domain.shop.replacementoptions.ReplacementOptionsRequest.RefreshReplacementOptions
import ru.ralvodex.dallavik.domain.shop.replacementoptions.ReplacementOptionsRequest.RefreshShoppingCart
import ru.ralvodex.dallavik.domain.shop.replacementoptions.ReplacementOptionsRequest.SubmitStateConsumed
import ru.ralvodex.dallavik.repository.shop.DeliveryRepository
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepository

class ReplacementOptionsModelImpl
@Inject constructor(
        schedulers: AppSchedulers,
        private val deliveryRepository: DeliveryRepository,
        private val shoppingCartRepository: ShoppingCartRepository
) : ReactiveModel<ReplacementOptionsState, ReplacementOptionsRequest, ReplacementOptionsAction>(
        ReplacementOptionsState(),
        schedulers
), ReplacementOptionsModel {

    // Null means no cart result has arrived yet, so nothing is emitted until the first one.
    // distinctUntilChanged matters because every state emission carries all fields: a
    // ReplacementOptionsUpdated action re-emits the unchanged cart, and that repeat is dropped
    // here.
    override val shoppingCart: Observable<LceStateGeneric<ShoppingCart, Throwable>> = stateChanges
            .filter { it.shoppingCart != null }
            .map { it.shoppingCart!! }
            .distinctUntilChanged()

    override val replacementOption: Observable<LceStateGeneric<List<ReplacementOption>, Throwable>> = stateChanges
            .filter { it.replacementOptions != null }
            .map { it.replacementOptions!! }
            .distinctUntilChanged()

    // A successful submit shows up here as Content(true) until submitStateConsumed replaces it
    // with Content(false).
    override val submitState: Observable<LceStateGeneric<Boolean, Throwable>> = stateChanges
            .filter { it.submitState != null }
            .map { it.submitState!! }
            .distinctUntilChanged()

    override fun refreshShoppingCart() = scheduleRequest(RefreshShoppingCart)

    override fun refreshReplacementOptions() = scheduleRequest(RefreshReplacementOptions)

    override fun changeReplacementOption(type: String, description: String?, minPackage: String) {
        scheduleRequest(ChangeShoppingCart(type, description, minPackage))
    }

    override fun submitStateConsumed() = scheduleRequest(SubmitStateConsumed)

    // The state parameter is not read. Each request maps to exactly one source, and
    // toLceEventObservable wraps the LCE states it derives from that source in the matching
    // action.
    override fun createCommand(request: ReplacementOptionsRequest, state: ReplacementOptionsState): Observable<ReplacementOptionsAction> {
        return when (request) {
            RefreshShoppingCart -> shoppingCartRepository.getMyShoppingCart().toLceEventObservable { ShoppingCartUpdated(it) }
            RefreshReplacementOptions -> deliveryRepository.replacementOptions.toLceEventObservable { ReplacementOptionsUpdated(it) }
            is ChangeShoppingCart -> deliveryRepository.changeReplacementOption(request.type, request.description, request.minPackage)
                    .map { true }
                    .toLceEventObservable { SubmitStateUpdated(it) }
            // Emitted synchronously, with no repository call. After this reset to Content(false),
            // the next successful submit, Content(true), differs from the stored value and passes
            // distinctUntilChanged in submitState.
            SubmitStateConsumed -> Observable.just(SubmitStateUpdated(LceStateGeneric.Content(false)))
        }
    }

    // Each action overwrites only its own field and copies the rest, so reloading the cart never
    // clears the replacement options or the submit result.
    override fun reduceState(previousState: ReplacementOptionsState, action: ReplacementOptionsAction):
            ReplacementOptionsState =
            when (action) {
                is ShoppingCartUpdated -> previousState.copy(shoppingCart = action.state)
                is ReplacementOptionsUpdated -> previousState.copy(replacementOptions = action.replacementOptions)
                is SubmitStateUpdated -> previousState.copy(submitState = action.state)
            }
}
