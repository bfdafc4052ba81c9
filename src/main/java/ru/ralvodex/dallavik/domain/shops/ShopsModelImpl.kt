/*
 * Turns shop-related wishes into effects and folds those effects into one immutable State, which
 * it exposes as separate streams. ActorImpl does the work for each wish, such as repository calls
 * and caching, and emits Effect values. ReducerImpl copies exactly one State field per effect.
 * Each public stream watches one field of that State. A field's stream emits only once something
 * has set that field, and after that only when its value changes.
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
import ru.ralvodex.dallavik.domain.shops.ShopsModel.Wish
import ru.ralvodex.dallavik.repository.shops.ShopsRepository

internal class ShopsModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    internal val shopsRepository: ShopsRepository
) : ActorReducerReactiveModelV2<Wish, ShopsModelImpl.Effect, ShopsModelImpl.State>(
    schedulers, ShopsModelImpl.State(), ShopsModelImpl.ActorImpl(shopsRepository, schedulers), ShopsModelImpl.ReducerImpl()
), ShopsModel {

    /**
     * Read from the repository once, when the model is built, so later UpdateLocation wishes do
     * not change this value; they reach subscribers only through locationChanges.
     */
    override val location = shopsRepository.getCachedLocation()

    /**
     * The null filter hides the initial empty State, and distinctUntilChanged drops reductions
     * that leave the location unchanged, such as when a shops effect is reduced.
     */
    override val locationChanges = getState()
        .filter { it.location != null }
        .map { it.location!! }
        .distinctUntilChanged()

    override val shopById = getState()
        .filter { it.shopById != null }
        .map { it.shopById!! }
        .distinctUntilChanged()

    override val loadingState = getState()
        .filter { it.loading != null }
        .map { it.loading!! }
        .distinctUntilChanged()

    override val shops = getState()
        .filter { it.shops != null }
        .map { it.shops!! }
        .distinctUntilChanged()

    override val allPartnersState = getState()
        .filter { it.allPartners != null }
        .map { it.allPartners!! }
        .distinctUntilChanged()

    /**
     * Used by GetShopsByPartners, which reads checkedPartners from the State current when that
     * wish is handled, so a partner selection affects only later loads.
     */
    override val checkedPartnersChanges = getState()
        .filter { it.checkedPartners != null }
        .map { it.checkedPartners!! }
        .distinctUntilChanged()

    override val shopsSavedState = Observable.empty<Boolean>()

    override fun scheduleWish(wish: Wish) {
        // Passes the wish to the base model, which hands it to ActorImpl together with the current
        // State.
        accept(wish)
    }

    class ActorImpl(
        internal val shopsRepository: ShopsRepository,
        private val schedulers: AppSchedulers,
        private val shopByIdExecutor: ShopByIdExecutor = ShopByIdExecutor(shopsRepository)
    ) : Function2<State, Wish, Observable<out Effect>> {
        /**
         * Returns an Observable of effects for each handled wish and throws for any wish type not
         * listed here.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            return when {
                // The location is written to the repository cache on the io scheduler before the
                // effect is emitted. If the write throws, no LocationUpdated reaches the reducer.
                wish is Wish.UpdateLocation -> Observable.fromCallable {
                    shopsRepository.cacheLocation(wish.location)
                    Effect.LocationUpdated(wish.location)
                }
                    .subscribeOn(schedulers.io)
                wish is Wish.GetShopById -> shopByIdExecutor.load(wish.shopId).map { Effect.ShopByIdUpdated(it) }
                wish is Wish.GetShopsByPartners -> {
                    // The checked set may still be null if UpdateCheckedPartners has not been
                    // handled yet, and the repository receives it as is.
                    shopsRepository.getShopsByPartners(state.checkedPartners, wish.skipCache)
                        .toLceEventObservableMultiple(
                            {
                                // On content, Content(Unit) is emitted first and the list second,
                                // so loadingState reports content before shops receives the new
                                // list.
                                Observable.just(
                                    Effect.LoadingStateChanged(LceStateGeneric.Content(Unit)),
                                    Effect.ShopsByParentUpdated(it)
                                )
                            },
                            { Effect.LoadingStateChanged(LceStateGeneric.Error(it)) },
                            { Effect.LoadingStateChanged(LceStateGeneric.Loading()) }
                        )
                }
                wish is Wish.GetAllPartners -> {
                    // The partners result stays wrapped in its loading, content or error state,
                    // unlike the shops list, whose status goes to the separate loading field.
                    shopsRepository.getAllPartners(wish.skipCache)
                        .toLceEventObservable { Effect.PartnersUpdated(it) }
                }
                wish is Wish.UpdateCheckedPartners -> Observable.fromCallable { Effect.CheckedPartnersUpdated(wish.checkedPartners) }
                    .subscribeOn(schedulers.io)
                // Emits only DoNothing, which the reducer returns unchanged, so this wish leaves
                // State as it was.
                wish is Wish.SaveSelectedShop -> Observable.fromCallable { Effect.DoNothing }.subscribeOn(schedulers.io)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    class ReducerImpl : Function2<State, Effect, State> {
        /**
         * Pure function: each effect replaces a single field through copy and leaves all other
         * fields as they were.
         */
        override fun invoke(state: State, effect: Effect): State {
            return when {
                effect is Effect.LocationUpdated -> state.copy(location = effect.location)
                effect is Effect.ShopByIdUpdated -> state.copy(shopById = effect.state)
                effect is Effect.ShopsByParentUpdated -> state.copy(shops = effect.state)
                effect is Effect.PartnersUpdated -> state.copy(allPartners = effect.state)
                effect is Effect.CheckedPartnersUpdated -> state.copy(checkedPartners = effect.parents)
                effect is Effect.DoNothing -> state
                effect is Effect.LoadingStateChanged -> state.copy(loading = effect.state)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Every field starts as null, which the public streams read as not yet set.
     */
    data class State(
        val allPartners: LceStateGeneric<Set<Shop.Partner>, Throwable>? = null,
        val loading: LceStateGeneric<Unit, Throwable>? = null,
        val shops: List<Shop>? = null,
        val shopById: LceStateGeneric<Shop, Throwable>? = null,
        val location: GeoPoint? = null,
        val checkedPartners: Set<Shop.Partner>? = null
    )

    sealed class Effect {
        data class LocationUpdated(val location: GeoPoint) : Effect()
        data class ShopByIdUpdated(val state: LceStateGeneric<Shop, Throwable>) : Effect()
        data class ShopsByParentUpdated(val state: List<Shop>) : Effect()
        data class PartnersUpdated(val state: LceStateGeneric<Set<Shop.Partner>, Throwable>) : Effect()
        data class CheckedPartnersUpdated(val parents: Set<Shop.Partner>) : Effect()
        data class LoadingStateChanged(val state: LceStateGeneric<Unit, Throwable>) : Effect()
        object DoNothing : Effect()
    }

    class ShopByIdExecutor(internal val shopsRepository: ShopsRepository) {

        /**
         * Wraps the repository's single shop result in loading, content and error states, so
         * shopById can report failures instead of ending the stream.
         */
        fun load(shopId: String): Observable<LceStateGeneric<Shop, Throwable>> {
            return shopsRepository.getShopById(shopId)
                .flatMap { shop -> Single.just(shop) }
                .toLceEventObservable { it }
        }
    }
}
