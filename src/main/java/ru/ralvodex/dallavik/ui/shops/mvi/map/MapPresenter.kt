/*
 * Runs the shop map screen as an MVI presenter: createIntents turns view events and ShopsModel
 * streams (shops, loading state, partner filter changes) into ScreenAction values, and
 * reduceViewState passes each one to actionsReducer. Each process method takes the previous
 * MapScreen.ViewState and one action type, and returns a new state plus an optional deferred
 * effect. Those effects schedule ShopsModel wishes or run a router navigation, and every effect
 * here returns null. The ViewState is the only shared state. Opening or saving the selected shop
 * needs a ShowShopCard first, and the card's distance needs an earlier UpdateLocation.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

import android.location.Location
import entities.Params
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.shops.ShopsModel
import ru.ralvodex.dallavik.domain.shops.di.SettingsShops
import ru.ralvodex.dallavik.domain.shops.di.SettingsShopsValue
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shops.mvi.R
import ru.ralvodex.dallavik.ui.shops.mvi.distanceToText
import ru.ralvodex.dallavik.ui.shops.mvi.toUiModel
import ru.ralvodex.dallavik.ui.shops.mvi.map.time.checkShopIsConvenience
import ru.ralvodex.dallavik.ui.shops.mvi.map.time.inTime
import ru.ralvodex.dallavik.ui.shops.mvi.map.time.isOpen
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

class MapPresenter @Inject constructor(
    schedulers: AppSchedulers,
    @SettingsShops private val settingsShopsValue: SettingsShopsValue,
    private val params: Params,
    private val shopsModel: ShopsModel,
    private val resourceReader: ResourceReader,
    private val router: Router<Route, RouteContext>
) : BaseDispatchingMviPresenter<MapScreen.View, MapScreen.ViewState, ScreenAction>(
    schedulers = schedulers
), ActionReceiver {

    /**
     * Built with this presenter as its ActionReceiver, and used for every action that
     * reduceViewState receives.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * needAskForMapPermission starts as true, so the view is asked for the map permission at
     * start. isDelivery is the only field taken from injected settings. The other fields start
     * empty or false.
     */
    override fun createInitialState(): MapScreen.ViewState = MapScreen.ViewState(
        shops = null,
        selectedShop = null,
        location = null,
        needAskForMapPermission = true,
        isDelivery = settingsShopsValue.isDelivery,
        moveToMyLocation = false,
        myLocation = null,
        error = null,
        isLoading = false,
        initLocation = null
    )

    /**
     * View intents and model streams are merged into one list of action sources. The model streams
     * feed UpdateShops, UpdateLceState and ApplyShopsFilter without any user input. The loading
     * state is converted to the UI LCE form with resourceReader before it is wrapped.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        return listOf(
            intent { it.shopSelectedIntent() }
                .map { ShowShopCard(it) },
            intent { it.shopSelectionDismissed() }
                .map { HideShopCard },
            intent { it.locationChangedIntent() }
                .map { UpdateLocation(it) },
            intent { it.onMyLocationClick() }
                .map { AskForMapPermission },
            intent { it.mapPermissionAskedIntent() }
                .map { MapPermissionAsked },
            intent { it.myLocationOnMapChanged() }
                .map { MyLocationOnMapChanged },
            intent { it.openSelectedShopDetailsIntent() }
                .map { OpenSelectedShopDetails },
            shopsModel.shops
                .map { UpdateShops(it) },
            shopsModel.loadingState
                .map { it.toLceStateUi(resourceReader) }
                .map { UpdateLceState(it) },
            shopsModel.checkedPartnersChanges
                .map { ApplyShopsFilter },
            intent { it.saveSelectedShopDetailsIntent() }
                .map { SaveSelectedShop }
        )
    }

    override fun reduceViewState(
        previousState: MapScreen.ViewState,
        action: ScreenAction
    ): Pair<MapScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun processUpdateLceState(
        previousState: MapScreen.ViewState,
        action: UpdateLceState
    ): Pair<MapScreen.ViewState, (() -> ScreenAction?)?> {
        // Loading is checked before error, so a state flagged as both only sets isLoading. The
        // error field is then left as it was.
        val newState = when {
            action.lceState.isLoading -> {
                previousState.copy(
                    isLoading = true
                )
            }

            // A null error sets error to null; any other error is wrapped in a SingleEvent.
            action.lceState.isError -> {
                previousState.copy(
                    error = action.lceState.error
                        ?.let { SingleEvent(it) },
                    isLoading = false
                )
            }

            else -> {
                // On success only the spinner is cleared, and any previous error event is kept.
                previousState.copy(
                    isLoading = false
                )
            }
        }
        return newState to null
    }

    override fun processUpdateShops(
        previousState: MapScreen.ViewState,
        action: UpdateShops
    ): Pair<MapScreen.ViewState, (() -> ScreenAction?)?> {
        // A null list becomes an empty list. Shops that are inactive or lack a longitude or
        // latitude are dropped. Example: of three shops, one inactive and one with a null
        // latitude, only one reaches the state.
        return previousState.copy(
            shops = (action.shops.orEmpty())
                .filter {
                    it.isActive && it.longitude != null && it.latitude != null
                }
                .map {
                    it.toUiModel()
                }
        ) to null
    }

    override fun processUpdateLocation(
        previousState: MapScreen.ViewState,
        action: UpdateLocation
    ): Pair<MapScreen.ViewState, (() -> ScreenAction?)?> {
        // moveToMyLocation is set by processAskForMapPermission. The first location that arrives
        // after that is also stored as myLocation, and the flag is then cleared, so later updates
        // only move location.
        val newState = if (previousState.moveToMyLocation) {
            previousState.copy(
                moveToMyLocation = false,
                myLocation = action.location,
                location = action.location,
                initLocation = previousState.initLocation ?: action.location
            )
        } else {
            // initLocation keeps the first location ever received. Example: updates A then B give
            // location B but initLocation A.
            previousState.copy(
                location = action.location,
                initLocation = previousState.initLocation ?: action.location
            )
        }
        // Every location update, in either branch, is also sent to ShopsModel as an UpdateLocation
        // wish when the effect runs.
        return newState to { shopsModel.scheduleWish(ShopsModel.Wish.UpdateLocation(action.location)); null }
    }

    override fun processAskForMapPermission(
        previousState: MapScreen.ViewState,
        action: AskForMapPermission
    ): Pair<MapScreen.ViewState, (() -> ScreenAction?)?> {
        // Setting moveToMyLocation here makes the next UpdateLocation fill myLocation.
        return previousState.copy(needAskForMapPermission = true, moveToMyLocation = true) to null
    }

    override fun processMapPermissionAsked(
        previousState: MapScreen.ViewState,
        action: MapPermissionAsked
    ): Pair<MapScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(needAskForMapPermission = false) to null
    }

    override fun processMyLocationOnMapChanged(
        previousState: MapScreen.ViewState,
        action: MyLocationOnMapChanged
    ): Pair<MapScreen.ViewState, (() -> ScreenAction?)?> {
        // Clears the one-shot myLocation that processUpdateLocation sets only while
        // moveToMyLocation is on.
        return previousState.copy(myLocation = null) to null
    }

    override fun processShowShopCard(
        previousState: MapScreen.ViewState,
        action: ShowShopCard
    ): Pair<MapScreen.ViewState, (() -> ScreenAction?)?> {
        // Without both opening and closing time no status is shown
        val isClosed = action.shop.daySchedule?.firstOrNull()?.openTime.isNullOrBlank() ||
            action.shop.daySchedule?.firstOrNull()?.closeTime.isNullOrBlank()
        // Example: openTime "09:00" with a blank closeTime counts as closed, giving an empty
        // status, the action color and a null description.
        val (status, statusColor, description) = if (isClosed) {
            Triple("", MapScreen.ShopUi.StatusColor.action, null)
        } else {
            if (checkShopIsConvenience(action.shop)) {
                Triple(
                    resourceReader.getString(R.string.common_shop_convenience),
                    MapScreen.ShopUi.StatusColor.action,
                    null
                )
            } else {
                // Reaching this point means both times are present and the shop is not a
                // convenience shop.
                val isOpen = isOpen(action.shop)
                val inTime = inTime(action.shop)
                // Any inTime below 60 switches to the warning texts and color. Example: inTime 45
                // with isOpen true gives the will-close text, the warning color and the "in" text
                // formatted with 45. An inTime of exactly 60 falls through to the normal open or
                // closed texts.
                val warning = inTime < 60
                Triple(
                    if (warning) {
                        if (isOpen) {
                            resourceReader.getString(R.string.common_shop_will_close)
                        } else {
                            resourceReader.getString(R.string.common_shop_will_open)
                        }
                    } else {
                        if (isOpen) {
                            resourceReader.getString(R.string.common_shop_open)
                        } else {
                            resourceReader.getString(R.string.common_shop_close)
                        }
                    },
                    if (warning) {
                        MapScreen.ShopUi.StatusColor.warning
                    } else if (isOpen) {
                        MapScreen.ShopUi.StatusColor.action
                    } else {
                        MapScreen.ShopUi.StatusColor.primary
                    },
                    if (warning) {
                        resourceReader.getString(R.string.common_shop_open_close_in_text, inTime)
                    } else {
                        // Outside the warning window the description names the next switch time:
                        // openTime when the shop is closed, closeTime when it is open. A null
                        // schedule becomes an empty string.
                        resourceReader.getString(
                            R.string.common_shop_open_close_until_text,
                            if (!isOpen) {
                                action.shop.daySchedule?.first()?.openTime.orEmpty()
                            } else {
                                action.shop.daySchedule?.first()?.closeTime.orEmpty()
                            }
                        )
                    }
                )
            }
        }

        // No distance is shown until some UpdateLocation has set location.
        val distanceString = if (previousState.location != null) {
            // Location.distanceBetween writes the distance in meters into results[0]. The shop's
            // coordinates are unwrapped with !!, so the shop passed in must have both.
            val results = FloatArray(1)
            Location.distanceBetween(
                action.shop.latitude!!, action.shop.longitude!!,
                previousState.location.lat, previousState.location.lng,
                results
            )
            distanceToText(resourceReader.resources, results[0])
        } else null

        // The card is rebuilt from the action's shop each time, so the status reflects the time at
        // which the card was opened.
        return previousState.copy(
            selectedShop = MapScreen.ShopUi(
                action.shop.id,
                description,
                action.shop.name,
                action.shop.cityName,
                action.shop.address,
                statusColor,
                status,
                distanceString
            )
        ) to null
    }

    override fun processHideShopCard(
        previousState: MapScreen.ViewState,
        action: HideShopCard
    ): Pair<MapScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            selectedShop = null
        ) to null
    }

    override fun processOpenSelectedShopDetails(
        previousState: MapScreen.ViewState,
        action: OpenSelectedShopDetails
    ): Pair<MapScreen.ViewState, (() -> ScreenAction?)?> {
        // router.push is called while reducing, but the navigation it returns only runs inside the
        // effect. selectedShop must be set, or !! throws. The state is returned unchanged.
        val navigate = router.push(
            SparRoute.ShopDetails(previousState.selectedShop!!.id),
            RouteContext(params.parentScopeName),
            false
        )
        return previousState to {
            navigate()
            null
        }
    }

    override fun processSaveSelectedShop(
        previousState: MapScreen.ViewState,
        action: SaveSelectedShop
    ): Pair<MapScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to {
            // The id comes from the state captured at reduce time, so it is the shop that was
            // shown when the action arrived. A null selectedShop throws here when the effect runs.
            shopsModel.scheduleWish(ShopsModel.Wish.SaveSelectedShop(previousState.selectedShop!!.id))
            null
        }
    }

    override fun processApplyShopsFilter(
        previousState: MapScreen.ViewState,
        action: ApplyShopsFilter
    ): Pair<MapScreen.ViewState, (() -> ScreenAction?)?> {
        // Each checkedPartnersChanges emission asks ShopsModel to refetch shops by partners. The
        // state stays as it is, and the refetched list comes back later through the shops stream
        // as UpdateShops.
        return previousState to {
            shopsModel.scheduleWish(
                ShopsModel.Wish.GetShopsByPartners()
            ); null
        }
    }
}
