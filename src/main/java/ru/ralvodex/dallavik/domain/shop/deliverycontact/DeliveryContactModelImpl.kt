/*
 * Delivery contact model built on ReactiveModel. Each public call schedules a DeliveryRequest, and
 * createCommand turns it into an Observable of DeliveryAction built from the repositories.
 * reduceState then folds each action into a copied DeliveryState. The three exposed streams read
 * stateChanges and skip a field while it is still null. Submitting a customer equal to the loaded
 * one yields an applied result without calling the repository.
 */
package ru.ralvodex.dallavik.domain.shop.deliverycontact

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.repository.shop.DeliveryRepository
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepository

class DeliveryContactModelImpl @Inject constructor(
    private val schedulers: AppSchedulers,
    private val deliveryRepository: DeliveryRepository,
    private val shoppingCartRepository: ShoppingCartRepository
) : ReactiveModel<DeliveryState, DeliveryRequest, DeliveryAction>(DeliveryState(), schedulers),
    DeliveryContactModel {

    /**
     * Because distinctUntilChanged compares with equals, an update to another state field does not
     * re-emit an equal customer value here.
     */
    private val customerStream = stateChanges
        .filter { it.customer != null }
        .map { it.customer!! }
        .distinctUntilChanged()

    private val customerHistoryStream = stateChanges
        .filter { it.customerHistory != null }
        .map { it.customerHistory!! }
        .distinctUntilChanged()

    private val customerAppliedStream = stateChanges
        .filter { it.isCustomerApplied != null }
        .map { it.isCustomerApplied!! }
        .distinctUntilChanged()

    override fun createCommand(
        request: DeliveryRequest,
        state: DeliveryState
    ): Observable<DeliveryAction> {
        return when (request) {
            DeliveryRequest.RefreshCurrentCustomer -> {
                // Only the cart's customer is kept, and every LCE state produced from this Single
                // is wrapped in a CustomerUpdated action.
                val single = shoppingCartRepository.getMyShoppingCart().map {
                    it.customer
                }
                single.toLceEventObservable { DeliveryAction.CustomerUpdated(it) }
            }
            DeliveryRequest.RefreshCustomerHistory -> {
                deliveryRepository.previousCustomers.toLceEventObservable { DeliveryAction.CustomerHistoryUpdated(it) }
            }
            is DeliveryRequest.SubmitCustomer -> {
                // If the state holds a customer whose content equals the submitted one,
                // Content(true) is emitted at once. If state.customer is null, the comparison is
                // null against the customer, which is false, so changeCustomer is called.
                if (state.customer?.content == request.customer) {
                    Observable.just(DeliveryAction.CustomerApplied(LceStateGeneric.Content(true)))
                } else {
                    val single = deliveryRepository.changeCustomer(request.customer)
                        .map { true }
                    single.toLceEventObservable { DeliveryAction.CustomerApplied(it) }
                }
            }
            DeliveryRequest.CustomerApplied -> {
                // Resetting to Content(false) means a later successful submit's Content(true)
                // differs from the stored value, so it passes customerAppliedStream's
                // distinctUntilChanged. The explicit map type makes this branch an Observable of
                // DeliveryAction.
                Observable.just(LceStateGeneric.Content(false))
                    .map<DeliveryAction> { DeliveryAction.CustomerApplied(it) }
                    .subscribeOn(schedulers.computation)
            }
        }
    }

    override fun reduceState(
        previousState: DeliveryState,
        action: DeliveryAction
    ): DeliveryState {
        // Each action replaces exactly one field, keeping the other two from previousState.
        return when (action) {
            is DeliveryAction.CustomerUpdated -> {
                previousState.copy(customer = action.customer)
            }
            is DeliveryAction.CustomerHistoryUpdated -> {
                previousState.copy(customerHistory = action.customerHistory)
            }
            is DeliveryAction.CustomerApplied -> {
                previousState.copy(isCustomerApplied = action.isApplied)
            }
        }
    }

    override fun submitCustomer(customer: Customer) {
        scheduleRequest(DeliveryRequest.SubmitCustomer(customer))
    }

    override val customer: Observable<LceStateGeneric<Customer, Throwable>>
        get() = customerStream

    override val customerHistory: Observable<LceStateGeneric<List<Customer>, Throwable>>
        get() = customerHistoryStream

    override val isCustomerApplied: Observable<LceStateGeneric<Boolean, Throwable>>
        get() = customerAppliedStream

    override fun refreshCurrentCustomer() {
        scheduleRequest(DeliveryRequest.RefreshCurrentCustomer)
    }

    override fun refreshCustomerHistory() {
        scheduleRequest(DeliveryRequest.RefreshCustomerHistory)
    }

    override fun customerApplied() {
        scheduleRequest(DeliveryRequest.CustomerApplied)
    }

}
