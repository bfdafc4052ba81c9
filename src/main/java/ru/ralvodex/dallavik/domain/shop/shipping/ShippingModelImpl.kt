/*
 * Runs the shipping form as a request, action and state loop: each public method schedules a
 * ShippingRequest, createCommand turns that request plus the current ShippingState into an
 * Observable of ShippingAction, and reduceState folds each action into a new copy of the state.
 * Repository work happens only inside these command streams, so a command must be subscribed
 * before anything reaches the delivery or cart repositories. The exposed streams each project one
 * non-null state field, except shoppingCartLive, which comes straight from the cart repository.
 * refreshSignal is the only state outside ShippingState; it lets a new date-time refresh end the
 * previous one.
 */
package ru.ralvodex.dallavik.domain.shop.shipping

import com.jakewharton.rxrelay2.PublishRelay
import app.shipping.AddressCallable
import app.shipping.addressChangedMapper
import app.shipping.addressHistoryUpdatedMapper
import app.shipping.alcoholProductsDeletedMapper
import app.shipping.dateTimeListUpdatedMapper
import app.shipping.formSubmittedMapper
import app.shipping.loadingStateSupplier
import app.shipping.shippingMethodChangedMapper
import app.shipping.shippingMethodsLoadedMapper
import app.shipping.shippingMethodsWithCartMapper
import app.shipping.shoppingCartErrorStateMapper
import app.shipping.shoppingCartLoadingSupplier
import app.shipping.unavailableProductsDeletedMapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.common.Result
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingDateTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartItemStateList
import ru.ralvodex.dallavik.domain.entities.shoppingcart.toShoppingCartItemState
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction.AddressChanged
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction.AddressHistoryUpdated
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction.AlcoholProductsDeleted
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction.ContentLoadingState
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction.DateTimeListUpdated
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction.DoNothing
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction.FormSubmitted
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction.ShippingMethodChanged
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction.ShoppingCartLoadingUpdated
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction.ShoppingCartUpdated
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction.UnavailableProductsDeleted
import ru.ralvodex.dallavik.repository.shop.DeliveryRepository
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepository
import ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepository
import org.threeten.bp.LocalDate
import kotlin.Unit
import javax.inject.Inject

/**
 * Starts from an empty ShippingState. Every value the UI reads, apart from shoppingCartLive, has
 * to pass through reduceState first.
 */
class ShippingModelImpl @Inject constructor(
        private val schedulers: AppSchedulers,
        val deliveryRepository: DeliveryRepository,
        val shoppingCartUpdateRepository: ShoppingCartUpdateRepository,
        private val shoppingCartRepository: ShoppingCartRepository
) : ReactiveModel<ShippingState, ShippingRequest, ShippingAction>(
        ShippingState(),
        schedulers
), ShippingModel {

    /**
     * A PublishRelay does not replay, so a date-time stream subscribed after a signal never sees
     * that signal. A signal ends only the streams that were already running.
     */
    private val refreshSignal = PublishRelay.create<Unit>()

    /**
     * Each branch must return an Observable of actions and never throw, because errors travel
     * inside the stream. The state argument is a snapshot taken when the command is built, so
     * later state changes do not reach a command that is already running.
     */
    override fun createCommand(
            request: ShippingRequest,
            state: ShippingState
    ): Observable<ShippingAction> {
        return when (request) {
            is ShippingRequest.LoadInitialState -> {
                // The cart sync and the methods load are both turned into Result values so that
                // neither can fail early. Singles.zip would otherwise cancel the other source on
                // the first error before both outcomes are known.
                val shoppingCartListSingle = shoppingCartRepository.syncMyShoppingCart()
                        .toSingleDefault<Result<Unit>>(Result.Success(Unit))
                        .onErrorReturn { Result.Error<Unit>(null, it) }

                val shippingMethodsSingle = deliveryRepository.shippingMethods
                        .map<Result<List<ShippingMethod>>> { Result.Success(it) }
                        .onErrorReturn { Result.Error<List<ShippingMethod>>(null, it) }

                // Emits only after both the cart sync and the shipping-methods load have produced
                // a value.
                // A failed cart sync wins over a failed methods load; either one fails the stream.
                Singles.zip(shoppingCartListSingle, shippingMethodsSingle)
                        .flatMap { (cartResult, methodsResult) ->
                            when {
                                cartResult is Result.Error -> Single.error<List<ShippingMethod>>(cartResult.t)
                                methodsResult is Result.Error -> Single.error<List<ShippingMethod>>(methodsResult.t)
                                else -> Single.just((methodsResult as Result.Success<List<ShippingMethod>>).data)
                            }
                        }
                        .toLceEventObservableMultiple(
                                shippingMethodsLoadedMapper,
                                shoppingCartErrorStateMapper,
                                loadingStateSupplier
                        )
            }

            is ShippingRequest.RefreshShippingMethods -> {
                // Uses the same methods source as the initial load but skips the cart sync. It
                // passes its own success mapper and loading supplier, so a failure here does not
                // go through the zip above.
                deliveryRepository.shippingMethods
                        .toLceEventObservableMultiple(
                                shippingMethodsWithCartMapper,
                                shoppingCartErrorStateMapper,
                                shoppingCartLoadingSupplier
                        )
            }

            is ShippingRequest.RefreshShippingDateTime -> {
                // For example, [(d1,t1), (d2,t2), (d1,t3)] becomes {d1=[t1,t3], d2=[t2]}.
                // takeUntil ends this stream when refreshShippingDateTime fires again.
                deliveryRepository.shippingDates
                        // Each date maps to its times in the order received.
                        .map { dates -> dates.groupBy(ShippingDateTime::date, ShippingDateTime::time) }
                        .toLceEventObservable(dateTimeListUpdatedMapper)
                        .takeUntil(refreshSignal)
            }

            is ShippingRequest.RefreshAddressHistory -> {
                deliveryRepository.previousShippingAddresses
                        .toLceEventObservable(
                                addressHistoryUpdatedMapper
                        )
            }

            is ShippingRequest.UpdateShippingMethod -> {
                deliveryRepository.changeShippingMethod(request.shippingMethodType)
                        .toLceEventObservable(shippingMethodChangedMapper)
            }

            is ShippingRequest.UpdateAddress -> {
                deliveryRepository.changeShippingAddress(request.address)
                        .toLceEventObservable(addressChangedMapper)
            }

            is ShippingRequest.UpdateShoppingCartLive -> {
                // A live state that is not Data gives a null cart.
                Observable.fromCallable<ShippingAction> {
                    // The live value is read inside fromCallable, so the cast runs on the
                    // computation scheduler when the stream is subscribed.
                    ShoppingCartUpdated((request.shoppingCartLive as? ShoppingCartLive.Data)?.shoppingCart)
                }
                        .subscribeOn(schedulers.computation)
            }

            is ShippingRequest.DeleteUnavailableProductsAndSubmit -> {
                // The cart is read from the state snapshot. A null cart or a missing method type
                // ends the stream with a bare error rather than an Lce event.
                val shoppingCart = state.shoppingCart

                val address = request.address
                val houseZone = request.houseZone
                val time = request.time
                val date = request.date

                // The steps are collected here and run one after another by concatArray. The first
                // error skips every later step and also the product deletion.
                val completableList =  ArrayList<Completable>()
                val shippingMethodType = shoppingCart?.shippingMethod?.type
                if (shoppingCart == null || shippingMethodType == null) {
                    Observable.error<ShippingAction>(RuntimeException("Тип доставки не выбран"))
                } else {
                    when (shippingMethodType) {
                        ShippingMethodType.EXPRESS, ShippingMethodType.COURIER -> {
                            if (address != null) {
                                // The address changes only for EXPRESS or COURIER and only when an
                                // address was given. A null address leaves the stored address as
                                // it is.
                                completableList.add(deliveryRepository.changeShippingAddress(Address(houseZone, address)))
                            }
                        }
                        ShippingMethodType.SELF -> {
                            if (shoppingCart.deliveryShop == null) {
                                // For SELF, a missing shop adds an error before the date step.
                                // Completable.concatArray stops at that error, so the date is
                                // never changed.
                                completableList += Completable.error(RuntimeException("Не выбран адрес магазина для самовывоза"))
                            }
                        }
                        ShippingMethodType.NONE -> {
                            completableList += Completable.error(RuntimeException("Не выбран тип доставки"))
                        }
                        else -> { }
                    }
                    val shippingTime = ShippingDateTime(date, time)
                    // The date is sent only when it differs from the cart's current value. If the
                    // pair is equal, no date call is made.
                    if (shippingTime != shoppingCart.shippingDateTime) {
                        completableList += deliveryRepository.changeShippingDate(shippingTime)
                    }
                    // An empty list completes at once, so the deletion still runs when nothing
                    // needs changing.
                    val submitShippingCompletable: Completable = Completable.concatArray(*completableList.toTypedArray())

                    // Keeps only the available items. An unavailable item is dropped by leaving it
                    // out of the list handed to addCartItemsAndGet.
                    val deleteUnavailableProductsSingle = Single.fromCallable { shoppingCart.items.orEmpty().filter { it.isAvailable } }

                    submitShippingCompletable.andThen(deleteUnavailableProductsSingle)
                            .addCartItemsAndGet()
                            .toLceEventObservable(unavailableProductsDeletedMapper)
                            .subscribeOn(schedulers.io)
                }
            }

            is ShippingRequest.SubmitForm -> {
                // The validation matches the branch above, but each step here is an Observable
                // that emits DoNothing on success. The final FormSubmitted Content is emitted only
                // after every earlier step has finished without error.
                val shoppingCart = state.shoppingCart

                val address = request.address
                val houseZone = request.houseZone
                val time = request.time
                val date = request.date

                val commandList = ArrayList<Observable<ShippingAction>>()
                val shippingMethodType = shoppingCart?.shippingMethod?.type
                if (shoppingCart == null || shippingMethodType == null) {
                    // A null cart or method type gives a bare error here, not a FormSubmitted
                    // Error.
                    Observable.error<ShippingAction>(RuntimeException("Тип доставки не выбран"))
                } else {
                    when (shippingMethodType) {
                        ShippingMethodType.EXPRESS, ShippingMethodType.COURIER -> {
                            if (address != null) {
                                commandList.add(
                                        createAddressChangeCommand(houseZone, address)
                                )
                            }
                        }
                        ShippingMethodType.SELF -> {
                            if (shoppingCart.deliveryShop == null) {
                                commandList += Observable.error<ShippingAction>(RuntimeException("Не выбран адрес магазина для самовывоза"))
                            }
                        }
                        ShippingMethodType.NONE -> {
                            commandList += Observable.error<ShippingAction>(RuntimeException("Не выбран тип доставки"))
                        }
                        else -> { }
                    }
                    val shippingTime = ShippingDateTime(date, time)
                    if (shippingTime != shoppingCart.shippingDateTime) {
                        // andThen holds back DoNothing until the date change completes, so the
                        // concat moves on only after that call succeeds.
                        commandList += deliveryRepository.changeShippingDate(shippingTime)
                                .andThen(Observable.just<ShippingAction>(DoNothing))
                    }
                    commandList += Observable.just<ShippingAction>(FormSubmitted(LceStateGeneric.Content(Unit)))

                    // With COURIER, a given address and an unchanged date, the output is Loading,
                    // DoNothing, Content. If the address step fails, the output is Loading and
                    // then Error, and neither the date step nor Content runs. onErrorReturn turns
                    // every step error into a FormSubmitted Error.
                    Observable.concat(commandList)
                            .onErrorReturn { FormSubmitted(LceStateGeneric.Error(it)) }
                            .startWith(FormSubmitted(LceStateGeneric.Loading()))
                }
            }

            is ShippingRequest.SubmitDeliveryForm -> {
                // Unlike SubmitForm, this branch never changes the date and reports every outcome,
                // including a null cart, as a FormSubmitted event.
                val shoppingCart = state.shoppingCart
                val address = request.address
                val houseZone = request.houseZone

                val shippingMethodType = shoppingCart?.shippingMethod?.type
                if (shoppingCart == null || shippingMethodType == null) {
                    Observable.just<ShippingAction>(FormSubmitted(LceStateGeneric.Error(RuntimeException("Тип доставки не выбран"))))
                } else {
                    when (shippingMethodType) {
                        ShippingMethodType.EXPRESS, ShippingMethodType.COURIER -> {
                            if (address != null) {
                                // Only this path calls the repository. Every other outcome is a
                                // single immediate FormSubmitted event.
                                createAddressChangeCommand(houseZone, address)
                                        .toLceEventObservable(formSubmittedMapper)
                            } else {
                                // submit without changing the address
                                Observable.just<ShippingAction>(FormSubmitted(LceStateGeneric.Content(Unit)))
                            }
                        }
                        ShippingMethodType.SELF -> {
                            if (shoppingCart.deliveryShop == null) {
                                Observable.just<ShippingAction>(FormSubmitted(LceStateGeneric.Error(RuntimeException("Не выбран адрес магазина для самовывоза"))))
                            } else {
                                Observable.just<ShippingAction>(FormSubmitted(LceStateGeneric.Content(Unit)))
                            }
                        }
                        ShippingMethodType.NONE -> {
                            Observable.just<ShippingAction>(FormSubmitted(LceStateGeneric.Error(RuntimeException("Не выбран тип доставки"))))
                        }
                        else -> {
                            // Method types other than the listed ones count as submitted with no
                            // checks.
                            Observable.just<ShippingAction>(FormSubmitted(LceStateGeneric.Content(Unit)))
                        }
                    }
                }
            }

            is ShippingRequest.DeleteAlcoholProducts -> {
                val shoppingCart = state.shoppingCart

                val completableList =  ArrayList<Completable>()
                // completableList stays empty here, so this Completable completes at once and the
                // deletion starts immediately.
                val submitShippingCompletable: Completable = Completable.concatArray(*completableList.toTypedArray())

                // Keeps only the non-alcohol items. A null cart in state yields an empty list,
                // which is still sent to the repository.
                val deleteAlcoholProductsSingle = Single.fromCallable { shoppingCart?.items.orEmpty().filter { !it.isAlcohol } }

                submitShippingCompletable.andThen(deleteAlcoholProductsSingle)
                        .addCartItemsAndGet()
                        .toLceEventObservable(alcoholProductsDeletedMapper)
                        .subscribeOn(schedulers.io)
            }
        }
    }

    /**
     * fromCallable defers building the address until subscription, so an exception from
     * AddressCallable arrives as a stream error. On success it emits DoNothing, which lets the
     * command take part in a concat sequence.
     */
    private fun createAddressChangeCommand(houseZone: HouseZone, address: String): Observable<ShippingAction> {
        return Single.fromCallable(AddressCallable(houseZone, address))
                .flatMapCompletable { deliveryRepository.changeShippingAddress(it) }
                .andThen(Observable.just<ShippingAction>(DoNothing))
    }

    /**
     * Each action replaces exactly one field through copy, and DoNothing returns the same
     * instance. The when must cover every ShippingAction because the result is used as the return
     * value.
     */
    override fun reduceState(previousState: ShippingState, action: ShippingAction): ShippingState {
        return when (action) {
            is ShippingAction.ShippingMethodsLoaded -> {
                previousState.copy(shippingMethods = action.shippingMethods)
            }

            is ShoppingCartUpdated -> {
                previousState.copy(shoppingCart = action.shoppingCart)
            }

            is DateTimeListUpdated -> {
                previousState.copy(shippingDateTimes = action.shippingDateTimes)
            }

            is ContentLoadingState -> {
                previousState.copy(contentLoadingState = action.lceState)
            }

            is ShoppingCartLoadingUpdated -> {
                previousState.copy(shoppingCartLoadingState = action.state)
            }

            is AddressHistoryUpdated -> {
                previousState.copy(addressHistory = action.addresses)
            }

            is FormSubmitted -> {
                previousState.copy(formSubmittedState = action.lceState)
            }

            is DoNothing -> {
                previousState
            }

            is ShippingMethodChanged -> {
                previousState.copy(shippingMethodState = action.lceState)
            }

            is AddressChanged -> {
                previousState.copy(addressState = action.lceState)
            }

            is UnavailableProductsDeleted -> {
                previousState.copy(unavailableProductsDeleted = action.shoppingCartState)
            }

            is AlcoholProductsDeleted -> {
                previousState.copy(alcoholProductsDeleted = action.shoppingCartState)
            }
        }
    }

    /**
     * These public methods only enqueue requests. All the real work is done by createCommand when
     * the request is processed.
     */
    override fun initState() { scheduleRequest(ShippingRequest.LoadInitialState) }

    override fun refreshShippingMethods() { scheduleRequest(ShippingRequest.RefreshShippingMethods) }

    override fun refreshShippingDateTime() {
        // The signal is sent before scheduling, so only the date-time stream already running is
        // stopped. The relay does not replay, so the new stream is not affected.
        refreshSignal.accept(Unit)
        scheduleRequest(ShippingRequest.RefreshShippingDateTime)
    }

    override fun refreshAddressHistory() { scheduleRequest(ShippingRequest.RefreshAddressHistory) }

    override fun submitForm(address: String?, houseZone: HouseZone, date: LocalDate, time: ShippingTime) {
        scheduleRequest(ShippingRequest.SubmitForm(address, houseZone, date, time))
    }

    override fun submitDeliveryForm(address: String?, houseZone: HouseZone) {
        scheduleRequest(ShippingRequest.SubmitDeliveryForm(address, houseZone))
    }

    override fun updateShippingMethod(shippingMethodType: ShippingMethodType) {
        scheduleRequest(ShippingRequest.UpdateShippingMethod(shippingMethodType))
    }

    override fun saveAddress(address: Address) { scheduleRequest(ShippingRequest.UpdateAddress(address)) }

    override fun shoppingCartLiveUpdate(shoppingCartLive: ShoppingCartLive) { scheduleRequest(ShippingRequest.UpdateShoppingCartLive(shoppingCartLive)) }

    override fun deleteUnavailableProductsAndSubmit(address: String?, houseZone: HouseZone, date: LocalDate, time: ShippingTime) { scheduleRequest(ShippingRequest.DeleteUnavailableProductsAndSubmit(address, houseZone, date, time)) }

    override fun deleteAlcoholProducts() { scheduleRequest(ShippingRequest.DeleteAlcoholProducts) }

    /**
     * This stream bypasses state. Within this class, state.shoppingCart changes only when a live
     * value is passed back through shoppingCartLiveUpdate, and distinctUntilChanged suppresses
     * equal consecutive values.
     */
    override val shoppingCartLive: Observable<ShoppingCartLive> = shoppingCartRepository.getMyShoppingCartLive()
            .distinctUntilChanged()

    /**
     * Every projection follows the same pattern: it drops states where the field is null and emits
     * only when that field changes. Changes to other fields do not re-emit, and a field reset to
     * null emits nothing.
     */
    override val shippingMethods: Observable<List<ShippingMethod>> =
            stateChanges.filter { it.shippingMethods != null }
            .map { it.shippingMethods!! }
            .distinctUntilChanged()

    override val shoppingCart: Observable<ShoppingCart> =
            stateChanges.filter { it.shoppingCart != null }
            .map { it.shoppingCart!! }
            .distinctUntilChanged()

    /**
     * The map here is the date-to-times grouping built in the RefreshShippingDateTime branch,
     * wrapped in its Lce state.
     */
    override val shippingDateTime: Observable<LceStateGeneric<Map<LocalDate, List<ShippingTime>>, Throwable>> =
            stateChanges.filter { it.shippingDateTimes != null }
            .map { it.shippingDateTimes!! }
            .distinctUntilChanged()

    override val contentLoadingState: Observable<LceStateGeneric<Unit, Throwable>> =
            stateChanges.filter { it.contentLoadingState != null }
            .map { it.contentLoadingState!! }
            .distinctUntilChanged()

    override val shoppingCartLoadingState: Observable<LceStateGeneric<Unit, Throwable>> =
            stateChanges.filter { it.shoppingCartLoadingState != null }
            .map { it.shoppingCartLoadingState!! }
            .distinctUntilChanged()

    override val addressHistory: Observable<LceStateGeneric<List<ShippingAddress>, Throwable>> =
            stateChanges.filter { it.addressHistory != null }
            .map { it.addressHistory!! }
            .distinctUntilChanged()

    override val formSubmittedState: Observable<LceStateGeneric<Unit, Throwable>> =
            stateChanges.filter { it.formSubmittedState != null }
            .map { it.formSubmittedState!! }
            .distinctUntilChanged()

    override val shippingMethodState: Observable<LceStateGeneric<Unit, Throwable>> =
            stateChanges.filter { it.shippingMethodState != null }
            .map { it.shippingMethodState!! }
            .distinctUntilChanged()

    override val addressState: Observable<LceStateGeneric<Unit, Throwable>> =
            stateChanges.filter { it.addressState != null }
            .map {
                    it.addressState!!
            }
            .distinctUntilChanged()

    override val unavailableProductsDeleted: Observable<LceStateGeneric<ShoppingCart, Throwable>> =
            stateChanges.filter { it.unavailableProductsDeleted != null }
            .map { it.unavailableProductsDeleted!! }
            .distinctUntilChanged()

    override val alcoholProductsDeleted: Observable<LceStateGeneric<ShoppingCart, Throwable>> =
            stateChanges.filter { it.alcoholProductsDeleted != null }
            .map { it.alcoholProductsDeleted!! }
            .distinctUntilChanged()

    /**
     * Turns the kept items into item states and wraps them in one list. It then lets the
     * repository's Single supply the resulting cart, so the emitted cart is the repository's
     * result and not a local copy.
     */
    private fun Single<List<CartItem>>.addCartItemsAndGet(): Single<ShoppingCart> =
            this.map { items -> items.map { it.toShoppingCartItemState() } }
                    .map { ShoppingCartItemStateList(it) }
                    .flatMap { shoppingCartUpdateRepository.changeMyShoppingCartItemsAndGet(it) }
}
