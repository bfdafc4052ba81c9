/*
 * Backs ShopsModel with a reactive state holder: public calls schedule requests, createCommand
 * turns each request into actions, and reduceState folds each action into a new State whose
 * changes feed the shops and userLocation streams. Location fixes reach state only while the
 * subscription from startLocationUpdates is alive, and selectShop writes to persistence without
 * touching state.
 */
package com.selsalix.domain_price_checker.shop_select

import android.annotation.SuppressLint
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint
import timber.log.Timber

@SuppressLint("CheckResult")
class ShopsModelImpl @Inject constructor(
	schedulers: AppSchedulers,
	private val shopsRepository: ShopsRepository,
	private val locationRepository: LocationRepository,
	private val shopPersistence: ShopPersistence
) : ReactiveModel<ShopsModelImpl.State, ShopsModelImpl.ShopModelRequest, ShopsModelImpl.Action>(State(), schedulers), ShopsModel {

	/**
	 * Silent until the first shop result arrives, since State starts with null shops.
	 */
	override val shops: Observable<LceStateGeneric<List<Shop>, Throwable>> = stateChanges
		.filter { it.shops != null }
		.map { it.shops!! }
		.distinctUntilChanged()

	// A missing location is reported as (0, 0)
	override val userLocation: Observable<GeoPoint>
		get() = stateChanges
			.filter { (it.userLocation ?: GeoPoint(0.0, 0.0)) != null }
			.map { it.userLocation ?: GeoPoint(0.0, 0.0) }
			.distinctUntilChanged()

	/**
	 * Subscribed while location updates are running. Each fix becomes a state update, and stream
	 * errors are only logged.
	 */
	private var locationDisposable: Disposable? = null

	override fun selectShop(id: String) {
		shopPersistence.selectedShopId = id
	}

	/**
	 * The state argument is unused; a location request yields exactly one UpdateLocation action.
	 */
	override fun createCommand(request: ShopModelRequest, state: State): Observable<Action> {
		return when (request) {
			is ShopModelRequest.GetShops -> {
				// Relies on skipCache defaulting to false; results are wrapped as content, error
				// or loading actions.
				shopsRepository.getAllShops(isPriceChecker = request.isPriceChecker)
					.toLceEventObservableMultiple(
						{ Observable.just<Action>(Action.ShopsUpdated(LceStateGeneric.Content(it))) },
						{ Action.ShopsUpdated(LceStateGeneric.Error(it)) },
						{ Action.ShopsUpdated(LceStateGeneric.Loading()) }
					)
			}
			is ShopModelRequest.UpdateUserLocation -> Observable.just(Action.UpdateLocation(request.location))
		}
	}

	/**
	 * Each action replaces only its own field, so shop results and location fixes never overwrite
	 * each other.
	 */
	override fun reduceState(previousState: State, action: Action): State {
		return when (action) {
			Action.DoNothing -> previousState
			is Action.ShopsUpdated -> previousState.copy(shops = action.shops)
			is Action.UpdateLocation -> previousState.copy(userLocation = action.geoPoint)
		}
	}

	override fun requestShops(isPriceChecker: Boolean) {
		scheduleRequest(ShopModelRequest.GetShops(isPriceChecker))
	}

	override fun startLocationUpdates() {
		// Drops any earlier subscription so repeated starts don't deliver each fix twice.
		locationDisposable?.dispose()
		// Subscribes before starting the repository so the subscription exists when updates begin.
		locationDisposable = locationRepository
			.locationLive
			.subscribe({ scheduleRequest(ShopModelRequest.UpdateUserLocation(it)) }, Timber::e)
		locationRepository.startLocationUpdates()
	}

	override fun stopLocationUpdates() {
		// Stopping twice, or before any start, only repeats the repository call.
		locationRepository.stopLocationUpdates()
		locationDisposable?.dispose()
		locationDisposable = null
	}

	data class State(
		val shops: LceStateGeneric<List<Shop>, Throwable>? = null,
		val userLocation: GeoPoint? = null
	)

	sealed class Action {
		class ShopsUpdated(val shops: LceStateGeneric<List<Shop>, Throwable>) : Action()
		class UpdateLocation(val geoPoint: GeoPoint) : Action()
		object DoNothing : Action()
	}

	sealed class ShopModelRequest {
		data class GetShops(val isPriceChecker: Boolean) : ShopModelRequest()
		class UpdateUserLocation(val location: GeoPoint) : ShopModelRequest()
	}
}
