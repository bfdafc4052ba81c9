/*
 * Runs the shops list screen's state machine. View intents and the shops model's streams are
 * mapped into actions, and the actions reducer hands each action to one of the process methods
 * here. Each process method returns the next view state plus an optional deferred effect. Effects
 * schedule wishes on the shops model or push a route, and all of them return null, so no follow-up
 * action is chained. Shop, loading and location updates only change state.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list

import entities.Params
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.shops.ShopsModel
import ru.ralvodex.dallavik.domain.shops.di.SettingsShops
import ru.ralvodex.dallavik.domain.shops.di.SettingsShopsValue
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shops.mvi.toUiModel
import ru.ralvodex.dallavik.ui.shops.mvi.withDistanceTo
import javax.inject.Inject
import ru.ralvodex.base.domain.entities.LceStateGeneric

class ShopsListPresenter @Inject constructor(
    schedulers: AppSchedulers,
    @SettingsShops val settingsShopsValue: SettingsShopsValue,
    val params: Params,
    val shopsModel: ShopsModel,
    val resourceReader: ResourceReader,
    val router: Router<Route, RouteContext>
) : BaseDispatchingMviPresenter<ShopsListScreen.View, ShopsListScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * The reducer is given this presenter as its ActionReceiver, and the process overrides below
     * implement that receiver.
     */
    private val actionsReducer =
        ActionsReducer.Builder().receiver(this).build()

    override fun createInitialState(): ShopsListScreen.ViewState {
        // Shops start as null, meaning not yet received, which is distinct from an empty list.
        // Location and delivery mode are read once from the model and settings.
        return ShopsListScreen.ViewState(
            isLoading = false,
            error = null,
            shops = null,
            location = shopsModel.location,
            isDelivery = settingsShopsValue.isDelivery
        )
    }

    override fun reduceViewState(
        previousState: ShopsListScreen.ViewState,
        action: ScreenAction
    ): Pair<ShopsListScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Three streams come from the view; the rest come from the shops model, so data changes
        // reach the state without user input. The loading error is turned into a message string
        // here, which the String cast in processUpdateLceState depends on.
        return listOf(
            intent { it.refreshShopListIntent() }
                .map { RefreshShopList(it) },
            intent { it.showShopDetailsIntent() }
                .map(::ShowShopDetails),
            intent { it.saveSelectedShopIntent() }
                .map(::SaveSelectedShop),
            shopsModel.shops
                .map(::UpdateShops),
            shopsModel.loadingState
                .map { state -> LceStateGeneric(state.isLoading, state.content, state.error?.let { error -> resourceReader.getErrorMessage(error) }) }
                .map(::UpdateLceState),
            shopsModel.locationChanges
                .map(::UpdateLocation),
            shopsModel.checkedPartnersChanges
                .map { ApplyShopsFilter }
        )
    }

    override fun processApplyShopsFilter(previousState: ShopsListScreen.ViewState, action: ApplyShopsFilter):
            Pair<ShopsListScreen.ViewState, (() -> (ScreenAction?))?> {
        // A change in checked partners only re-requests shops. The filtered list arrives later
        // through the shops stream as UpdateShops.
        return previousState to {
            shopsModel.scheduleWish(ShopsModel.Wish.GetShopsByPartners())
            null
        }
    }

    override fun processRefreshShopList(previousState: ShopsListScreen.ViewState, action: RefreshShopList):
            Pair<ShopsListScreen.ViewState, (() -> (ScreenAction?))?> {
        return previousState to {
            // Passes true, unlike the partner-filter path, which uses the wish's default argument.
            shopsModel.scheduleWish(ShopsModel.Wish.GetShopsByPartners(true))
            null
        }
    }

    override fun processUpdateLceState(previousState: ShopsListScreen.ViewState, action: UpdateLceState):
            Pair<ShopsListScreen.ViewState, (() -> (ScreenAction?))?> {

        // Loading is checked first, so a state that is both loading and in error clears the error.
        val newState = if (action.lceState.isLoading) {
            previousState.copy(isLoading = true, error = null)
        } else if (action.lceState.isError) {
            previousState.copy(
                isLoading = false,
                error = action.lceState.error as String
            )
        } else {
            previousState.copy(isLoading = false, error = null)
        }
        return newState to null
    }

    override fun processUpdateLocation(previousState: ShopsListScreen.ViewState, action: UpdateLocation):
            Pair<ShopsListScreen.ViewState, (() -> (ScreenAction?))?> {
        // Recomputes each shop's distance from the new location and re-sorts ascending by
        // distance. If no shops have arrived yet, the list stays null but the location is still
        // stored, so the next UpdateShops uses it.
        return previousState.copy(
            shops = previousState.shops?.map { shop ->
                shop.withDistanceTo(action.location)
            }?.sortedBy {
                it.distance
            },
            location = action.location
        ) to null
    }

    override fun processUpdateShops(previousState: ShopsListScreen.ViewState, action: UpdateShops):
            Pair<ShopsListScreen.ViewState, (() -> (ScreenAction?))?> {
        return previousState.copy(
            shops = action.shops.toUiModel(previousState.location).sortedBy {
                it.distance
            }
        ) to null
    }

    override fun processShowShopDetails(previousState: ShopsListScreen.ViewState, action: ShowShopDetails):
            Pair<ShopsListScreen.ViewState, (() -> (ScreenAction?))?> {
        // The push command is built during reduction but runs only in the deferred effect, after
        // the unchanged state is returned.
        val pushCommand = router.push(SparRoute.ShopDetails(action.shopId), RouteContext(params.parentScopeName))
        return previousState to {
            pushCommand()
            null
        }
    }

    override fun processSaveSelectedShop(previousState: ShopsListScreen.ViewState, action: SaveSelectedShop):
            Pair<ShopsListScreen.ViewState, (() -> (ScreenAction?))?> {
        // The state is left as is; saving the choice is scheduled as a wish on the shops model.
        return previousState to {
            shopsModel.scheduleWish(ShopsModel.Wish.SaveSelectedShop(action.shopId))
            null
        }
    }
}
