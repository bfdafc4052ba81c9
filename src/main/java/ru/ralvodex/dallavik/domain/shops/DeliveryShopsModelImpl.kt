/*
 * Keeps the delivery-shop screen's state in an actor–reducer model. Each wish goes to ActorImpl,
 * which turns it into a stream of effects, and ReducerImpl folds every effect into an immutable
 * State. The public observables are projections of the state stream that skip unset fields and
 * repeated values. Loading shops and saving the chosen shop both report through the same loading
 * field. GetShopById searches only the shops already held in state, so it finds nothing until
 * GetShopsByPartners has delivered a list. Partner selection is not supported: its wishes change
 * nothing and its streams complete without emitting.
 */
package ru.ralvodex.dallavik.domain.shops

import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ActorReducerReactiveModelV2
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.domain.entities.shoppingcart.DeliveryShop
import ru.ralvodex.dallavik.repository.shop.DeliveryShopRepository

class DeliveryShopsModelImpl @Inject constructor(
        schedulers: AppSchedulers,
        deliveryShopRepository: DeliveryShopRepository
) : ActorReducerReactiveModelV2<ShopsModel.Wish, DeliveryShopsModelImpl.Effect, DeliveryShopsModelImpl.State>(
        schedulers,
        DeliveryShopsModelImpl.State(),
        DeliveryShopsModelImpl.ActorImpl(deliveryShopRepository, schedulers),
        DeliveryShopsModelImpl.ReducerImpl()
), ShopsModel {

    // Read from the current state on every access.
    override val location: GeoPoint?
        get() = stateValue.location

    /**
     * Null locations are dropped before the !!, so the map cannot throw. distinctUntilChanged
     * compares by equals and suppresses re-emission when some other State field changes while the
     * location stays equal.
     */
    override val locationChanges: Observable<GeoPoint> =
            getState()
                    .filter { it.location != null }
                    .map { it.location!! }
                    .distinctUntilChanged()


    /**
     * Same filter-and-deduplicate pattern as locationChanges. It stays silent until a GetShopById
     * wish runs against a loaded shop list.
     */
    override val shopById: Observable<LceStateGeneric<Shop, Throwable>> =
            getState()
                    .filter { it.shopByIdState != null }
                    .map { it.shopByIdState!! }
                    .distinctUntilChanged()

    /**
     * Carries the progress of both shop loading and shop saving, since both write the same State
     * field.
     */
    override val loadingState: Observable<LceStateGeneric<Unit, Throwable>> =
            getState()
                    .filter { it.loading != null }
                    .map { it.loading!! }
                    .distinctUntilChanged()

    override val shops: Observable<List<Shop>> =
            getState()
                    .filter { it.shops != null }
                    .map { it.shops!! }
                    .distinctUntilChanged()

    /**
     * Partners are not tracked by this model, so this completes at once without a value.
     */
    override val allPartnersState: Observable<LceStateGeneric<Set<Shop.Partner>, Throwable>> =
            Observable.empty()


    override val checkedPartnersChanges: Observable<Set<Shop.Partner>> =
            Observable.empty()

    /**
     * Not filtered or deduplicated, so every state emission repeats the flag. It reads false until
     * a save succeeds.
     */
    override val shopsSavedState: Observable<Boolean> =
            getState().map { it.shopsSavedState }


    override fun scheduleWish(wish: ShopsModel.Wish) =
            accept(wish)

    /**
     * Every field starts null (the flag starts false), meaning nothing has been produced yet. The
     * observables above rely on this to stay silent until the first matching effect arrives.
     */
    data class State(
            val loading: LceStateGeneric<Unit, Throwable>? = null,
            val shops: List<Shop>? = null,
            val shopByIdState: LceStateGeneric<Shop, Throwable>? = null,
            val location: GeoPoint? = null,
            val shopsSavedState: Boolean = false
    )

    sealed class Effect {
        data class LocationUpdated(val location: GeoPoint) : Effect()

        data class ShopByIdUpdated(val state: LceStateGeneric<Shop, Throwable>) : Effect()
        data class ShopsByParentUpdated(val state: List<Shop>) : Effect()
        data class LoadingStateChanged(val state: LceStateGeneric<Unit, Throwable>) : Effect()
        data class ShopsSavedStateChanged(val state: Boolean) : Effect()
        // ReducerImpl returns the state unchanged for this effect. It is emitted when a wish has
        // nothing to act on.
        object DoNothing : Effect()
    }

    class ActorImpl(
            private val deliveryShopRepository: DeliveryShopRepository,
            private val schedulers: AppSchedulers,
            private val shopsExecutor: ShopsExecutor = ShopsExecutor(deliveryShopRepository)
    ) : (State, ShopsModel.Wish) -> Observable<out Effect> {

        /**
         * Works only from the state snapshot it is given. For GetShopById with held ids [1, 2] and
         * a wish for id 3, firstOrError fails, so the miss reaches toLceEventObservable as an
         * error rather than as an empty result.
         */
        override fun invoke(state: State, wish: ShopsModel.Wish): Observable<out Effect> = when (wish) {
            is ShopsModel.Wish.UpdateLocation -> Observable
                    .fromCallable { Effect.LocationUpdated(wish.location) }
                    .subscribeOn(schedulers.io)

            is ShopsModel.Wish.GetShopById -> state.shops?.let { shops ->
                Observable
                        .fromIterable(shops)
                        .filter { it.id == wish.shopId }
                        .firstOrError()
                        .toLceEventObservable { it }
                        .map { Effect.ShopByIdUpdated(it) }
                        .subscribeOn(schedulers.io)
            } ?: Observable
                    .fromCallable { Effect.DoNothing }
                    .subscribeOn(schedulers.io)

            is ShopsModel.Wish.GetShopsByPartners -> shopsExecutor.getShops()
                    .toLceEventObservableMultiple(
                            {
                                // On success, the loading state becomes Content before the list is
                                // stored. Observers of loadingState therefore see completion one
                                // reduction before shops emits.
                                Observable.just(
                                        Effect.LoadingStateChanged(LceStateGeneric.Content(Unit)),
                                        Effect.ShopsByParentUpdated(it)
                                )
                            },
                            { Effect.LoadingStateChanged(LceStateGeneric.Error(it)) },
                            { Effect.LoadingStateChanged(LceStateGeneric.Loading()) }
                    )

            is ShopsModel.Wish.GetAllPartners,
            is ShopsModel.Wish.UpdateCheckedPartners -> Observable
                    .fromCallable { Effect.DoNothing }
                    .subscribeOn(schedulers.io)

            is ShopsModel.Wish.SaveSelectedShop -> {
                // Uses the same three-way mapping as shop loading. The saved flag is set to true
                // only on success, and an error leaves it at its previous value.
                deliveryShopRepository
                        .setCurrentDeliveryShop(wish.shopId)
                        .toLceEventObservableMultiple(
                                {
                                    Observable.just(
                                            Effect.LoadingStateChanged(LceStateGeneric.Content(Unit)),
                                            Effect.ShopsSavedStateChanged(true)
                                    )
                                },
                                { Effect.LoadingStateChanged(LceStateGeneric.Error(it)) },
                                { Effect.LoadingStateChanged(LceStateGeneric.Loading()) }
                        )
            }
        }
    }

    /**
     * Each effect replaces exactly one field by copy, or none for DoNothing, so all other fields
     * keep their earlier values. The when is exhaustive over the sealed Effect class, so any new
     * effect needs a branch here.
     */
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.LocationUpdated -> state.copy(location = effect.location)
            is Effect.ShopByIdUpdated -> state.copy(shopByIdState = effect.state)
            is Effect.ShopsByParentUpdated -> state.copy(shops = effect.state)
            Effect.DoNothing -> state
            is Effect.LoadingStateChanged -> state.copy(loading = effect.state)
            is Effect.ShopsSavedStateChanged -> state.copy(shopsSavedState = effect.state)
        }
    }

    /**
     * Converts every repository delivery shop with toShop. ActorImpl receives it through a default
     * parameter, so another executor can be passed in its place.
     */
    class ShopsExecutor(private val deliveryShopRepository: DeliveryShopRepository) {

        fun getShops(): Single<List<Shop>> =
                deliveryShopRepository
                        .getDeliveryShops()
                        .map { it.map { it.toShop() } }
    }


    companion object {
        /**
         * Every shop produced by toShop carries this partner.
         */
        val deliveryPartner: Shop.Partner = Shop.Partner("BARAKA")

        /**
         * A delivery shop as a shop of the delivery partner, always active. A shop without opening
         * hours still gets one day schedule, with no open or close time.
         */
        fun DeliveryShop.toShop(): Shop = Shop(
            id = id,
            isActive = true,
            name = name,
            partner = deliveryPartner,
            description = description,
            address = address.fullAddress,
            phone = phone,
            latitude = location.latitude,
            longitude = location.longitude,
            daySchedule = listOf(Shop.DaySchedule(openingHours?.start, openingHours?.end)),
            weekSchedule = null,
            cityName = address.city,
            iconUrl = iconUrl
        )
    }
}
