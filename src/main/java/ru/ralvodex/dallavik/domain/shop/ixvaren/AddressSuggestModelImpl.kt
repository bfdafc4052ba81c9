/*
 * Turns address search text into delivery address suggestions and saves a chosen address as the
 * shipping address, keeping both results as LCE states. Public methods only pass requests to
 * scheduleRequest; createCommand maps each request to a stream of actions, and reduceState copies
 * each action's value into an AddressSuggestState. The two exposed streams are read from
 * stateChanges. A new suggest request stops the previous suggest stream through a shared relay.
 */
package ru.ralvodex.dallavik.domain.shop.ixvaren

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest
import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import ru.ralvodex.dallavik.domain.shop.ixvaren.di.HouseZoneQualifier
import ru.ralvodex.dallavik.repository.shop.DeliveryRepository

class AddressSuggestModelImpl @Inject constructor(
  @HouseZoneQualifier private val houseZone: HouseZone,
  private val schedulers: AppSchedulers,
  private val deliveryRepository: DeliveryRepository
) : ReactiveModel<AddressSuggestState, AddressSuggestRequest, AddressSuggestAction>(AddressSuggestState(), schedulers),
  AddressSuggestModel {

  /**
   * Emitting here ends any suggest stream still running, because each one is cut off with
   * takeUntil on this relay.
   */
  private val updateSignal = PublishRelay.create<Unit>()

  /**
   * Skips states with no suggest result and drops values equal to the last one, so a change to the
   * save state alone does not re-emit suggestions.
   */
  private val addressSuggestsStream = stateChanges
    .filter { it.addressSuggests != null }
    .map { it.addressSuggests!! }
    .distinctUntilChanged()

  private val saveSearchedAddressStream = stateChanges
    .filter { it.searchedAddressSaveState != null }
    .map { it.searchedAddressSaveState!! }
    .distinctUntilChanged()

  override fun createCommand(request: AddressSuggestRequest, state: AddressSuggestState): Observable<AddressSuggestAction> {
    return when (request) {
      is AddressSuggestRequest.UpdateAddressSuggest -> {
        // interrupt the previous suggest request
        updateSignal.accept(Unit)

        val addressSuggestRes = request.address
        // Null, empty or whitespace-only input such as "  " skips the repository and yields an
        // empty Content result.
        val source: Observable<AddressSuggestAction> = if (addressSuggestRes == null || addressSuggestRes.isBlank()) {
          // display nothing on null or blank search string
          val nothingToShow = AddressSuggest(listOf(), null)
          Observable.just<AddressSuggestAction>(AddressSuggestAction.AddressSuggestUpdated(LceStateGeneric.Content(nothingToShow)))
            .subscribeOn(schedulers.computation)
        } else {
          deliveryRepository.getAddressSuggest(addressSuggestRes)
            .toLceEventObservable { AddressSuggestAction.AddressSuggestUpdated(it) }
        }
        // Runs until the next update request fires updateSignal.
        source.takeUntil(updateSignal)
      }
      is AddressSuggestRequest.SaveSearchedAddress -> {
        val saveRes = request.address
        deliveryRepository.changeShippingAddress(
          Address(houseZone, saveRes ?: ""))
          .toSingleDefault<Boolean>(true)
          .toLceEventObservable { AddressSuggestAction.SearchAddressSaveState(it) }
      }
      AddressSuggestRequest.ConsumedSaveSearchedAddress -> {
        // Sets the save state back to Content(false), the same value as the state's default, so
        // observers see the flag reset.
        Observable.just<AddressSuggestAction>(AddressSuggestAction.SearchAddressSaveState(LceStateGeneric.Content(false)))
      }
    }
  }

  override fun reduceState(previousState: AddressSuggestState, action: AddressSuggestAction): AddressSuggestState {
    return when (action) {
      is AddressSuggestAction.AddressSuggestUpdated ->
        previousState.copy(addressSuggests = action.addressSuggestsDetails)
      is AddressSuggestAction.SearchAddressSaveState ->
        previousState.copy(searchedAddressSaveState = action.lceState)
    }
  }

  override fun consumedSaveSearchedAddress() {
    scheduleRequest(AddressSuggestRequest.ConsumedSaveSearchedAddress)
  }

  override val addressSuggests: Observable<LceStateGeneric<AddressSuggest, Throwable>>
    get() = addressSuggestsStream

  override val saveSearchedAddressState: Observable<LceStateGeneric<Boolean, Throwable>>
    get() = saveSearchedAddressStream

  override fun saveSearchedAddress(address: String?) {
    scheduleRequest(AddressSuggestRequest.SaveSearchedAddress(address))
  }

  override fun updateAddressSuggests(address: String?) {
    scheduleRequest(AddressSuggestRequest.UpdateAddressSuggest(address))
  }

}
