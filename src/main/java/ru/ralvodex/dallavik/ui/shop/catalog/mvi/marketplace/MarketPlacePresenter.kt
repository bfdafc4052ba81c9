/*
 * Runs the marketplace catalog screen as an MVI presenter. Model streams, deeplink events and view
 * intents become ScreenAction values, and a reducer that uses this presenter as its ActionReceiver
 * hands each action to a matching process method. Each process method returns the next view state
 * and an optional deferred effect that navigates or reloads services. Service content arrives
 * through the Services action, while loading and error states arrive separately as CatalogState. A
 * service can be chosen by a tap or by a deeplink, and in both cases the Go onboarding flag
 * decides between the Go catalog and its onboarding screen.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.domain.core.util.mapContent
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.main.RProcModel
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.ShopTabRouter
import ru.ralvodex.dallavik.ui.routing.SparRoute

class MarketPlacePresenter @Inject constructor(
    schedulers: AppSchedulers,
    val resourceReader: ResourceReader,
    val dynamicResourceReader: DynamicResourceReader,
    val router: Router<Route, RouteContext>,
    val shopTabRouter: ShopTabRouter,
    val model: SparGoCatalogModel,
    val rProcModel: RProcModel,
    val deeplinksModel: DeeplinksModel,
) : BaseDispatchingMviPresenter<MarketPlaceScreen.View, MarketPlaceScreen.ViewState, ScreenAction>(
    schedulers = schedulers
), ActionReceiver {

    /**
     * The reducer is built with this presenter as its receiver, so reduceViewState reaches the
     * process methods below through it, chosen by the action's type.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * The screen starts in the loading state with no services and no error. The error texts are
     * read from dynamic resources when this state is built.
     */
    override fun createInitialState(): MarketPlaceScreen.ViewState {
        return MarketPlaceScreen.ViewState(
            isLoading = true,
            services = null,
            error = null,
            errorItem = MarketPlaceScreen.ErrorItem(
                errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
                errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
                errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
            )
        )
    }

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Each observable in this list is one source of actions. The services content is combined
        // with experiments, so every new experiments emission sends Services again with the latest
        // marketplace. The switchMap drops a deeplink that is still waiting when a newer one
        // arrives. The catalog stream lets only non-content states through, and its content is
        // mapped to Unit. A tap uses withLatestFrom, so taps made before isGoOnboardingShown has
        // emitted are dropped.
        return listOf(
            Observable.combineLatest(
                rProcModel.experiments,
                model.services.contentOnly(),
                BiFunction { _, marketplace -> ScreenAction.Services(marketplace) }
            ),
            deeplinksModel.deeplinkEvent()
                    .map { deeplinkEvent -> deeplinkEvent.deeplink }
                    .filter { deeplink ->
                        deeplink is Deeplink.OnlineShop ||
                            deeplink is Deeplink.GoShop
                    }
                .switchMap { deeplink ->
            Observable.combineLatest(
                Observable.just(deeplink),
                rProcModel.experiments,
                model.isGoOnboardingShown,
                Function3 { deeplink: Deeplink, _: Any, isGoOnboardingShown: Boolean ->
                    when (deeplink) {
                        // Only the two deeplinks let through by the filter above reach this when,
                        // so the throwing branch is never hit. The action waits until experiments
                        // and the onboarding flag have both emitted, and is sent only once
                        // per deeplink.
                        is Deeplink.OnlineShop -> {
                            // A deeplink produces the same ServiceSelected action as a tap, so the
                            // onboarding and routing rules in processServiceSelected apply to
                            // both.
                            ScreenAction.ServiceSelected(
                                serviceIdName = MarketPlaceService.ServiceId.online.serviceName,
                                isGoOnboardingShown = isGoOnboardingShown
                            )
                        }
                        is Deeplink.GoShop -> {
                            ScreenAction.ServiceSelected(
                                serviceIdName = MarketPlaceService.ServiceId.go.serviceName,
                                isGoOnboardingShown = isGoOnboardingShown
                            )
                        }
                        else -> throw IllegalStateException("Cant handle deeplink: $deeplink")
                    }
                }
            ).take(1)
                }
                .withBootstrap { rProcModel.getExperiments() },
            model.services
                .filter { state -> !state.isContent }
                .map { state -> ScreenAction.CatalogState(state.toLceStateUi(resourceReader).mapContent { }) },
            intent { it.onBackPressed() }
                .map { ScreenAction.BackPressed },
            intent { it.onRefresh() }
                .map { ScreenAction.Refresh },
            intent { it.onServiceSelected() }
                .withLatestFrom(
                    model.isGoOnboardingShown,
                    BiFunction { service: MarketPlaceScreen.Service, isGoOnboardingShown: Boolean ->
                        ScreenAction.ServiceSelected(service.id, isGoOnboardingShown)
                    }
                ),
        )
    }

    /**
     * Every action is delegated to the reducer. The second element of the pair is the optional
     * effect for that action.
     */
    override fun reduceViewState(
        previousState: MarketPlaceScreen.ViewState,
        action: ScreenAction
    ): Pair<MarketPlaceScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun processCatalogState(
        previousState: MarketPlaceScreen.ViewState,
        action: ScreenAction.CatalogState
    ): Pair<MarketPlaceScreen.ViewState, (() -> ScreenAction?)?> {
        // Content never reaches this method, because its stream filters content out. In every
        // branch the current services list is kept.
        return when {
            // A new load clears any earlier error and leaves the old services on screen.
            action.state.isLoading -> {
                previousState.copy(
                    isLoading = true,
                    error = null
                )
            }
            action.state.isError -> {
                // A null error message becomes an empty string before it is wrapped.
                previousState.copy(
                    isLoading = false,
                    error = SingleEvent(action.state.error.orEmpty())
                )
            }
            else -> {
                // Any other state leaves the view state as it is.
                previousState
            }
        } to null
    }

    override fun processServices(
        previousState: MarketPlaceScreen.ViewState,
        action: ScreenAction.Services
    ): Pair<MarketPlaceScreen.ViewState, (() -> ScreenAction?)?> {
        // A missing name or description becomes an empty string. Missing serviceRequirements leave
        // deliveryTime, minPrice and deliveryPrice all null. The id is the ServiceId's
        // serviceName, which processServiceSelected resolves back with getIdByServiceName.
        val services = action.marketplace.services.map { service ->
            MarketPlaceScreen.Service(
                id = service.serviceId.serviceName,
                title = service.serviceName ?: "",
                description = service.serviceDescription ?: "",
                logoUrl = service.logoUrl,
                bgUrl = service.bgUrl,
                deliveryTime = service.serviceRequirements?.minimalDeliveryTime,
                minPrice = service.serviceRequirements?.minimalPrice,
                deliveryPrice = service.serviceRequirements?.minimalDeliveryPrice
            )
        }
        // Loading ends when the content arrives. The error field is left untouched here.
        return previousState.copy(
            isLoading = false,
            services = services,
        ) to null
    }

    override fun processServiceSelected(
        previousState: MarketPlaceScreen.ViewState,
        action: ScreenAction.ServiceSelected
    ): Pair<MarketPlaceScreen.ViewState, (() -> ScreenAction?)?> {
        // An id name that matches neither online nor go falls into the else branch and gives no
        // effect.
        val serviceId = MarketPlaceService.ServiceId.getIdByServiceName(action.serviceIdName)
        val effect: (() -> ScreenAction?)? = when (serviceId) {
            // The online service navigates through shopTabRouter, not through the main router.
            MarketPlaceService.ServiceId.online -> {
                { shopTabRouter.navigateTo(SparRoute.ShopCatalog); null }
            }
            MarketPlaceService.ServiceId.go -> {
                // If the onboarding has already been shown, the user goes straight to the Go
                // catalog.
                if (action.isGoOnboardingShown) {
                    { shopTabRouter.navigateTo(SparRoute.GoShopCatalog); null }
                } else {
                    // The flag is set during reduction, before the effect runs. So on a first Go
                    // selection with the flag false, the flag is set and onboarding is pushed; the
                    // next selection sees true and opens GoShopCatalog.
                    model.setGoOnboardingShown(true)
                    // router.push returns a function here, and the navigation happens only when
                    // the effect invokes it.
                    val route = router.push(SparRoute.GoShopOnboarding)
                    val command: () -> ScreenAction? = { route(); null }
                    command
                }
            }
            else -> null
        }
        // The view state never changes for a selection; only the effect differs.
        return previousState to effect
    }

    override fun processGOToServiceUnavailable(
        previousState: MarketPlaceScreen.ViewState,
        action: ScreenAction.GOToServiceUnavailable
    ): Pair<MarketPlaceScreen.ViewState, (() -> ScreenAction?)?> {
        // The push is prepared during reduction and carried out when the returned effect calls
        // route.
        val route = router.push(SparRoute.SPAR20Unavailable)
        return { route(); null }.let { previousState to it }
    }

    override fun processBackPressed(
        previousState: MarketPlaceScreen.ViewState,
        action: ScreenAction.BackPressed
    ): Pair<MarketPlaceScreen.ViewState, (() -> ScreenAction?)?> {
        // The pop is prepared the same way and happens only when the effect runs.
        val route = router.pop()
        return { route(); null }.let { previousState to it }
    }

    override fun processRefresh(
        previousState: MarketPlaceScreen.ViewState,
        action: ScreenAction.Refresh
    ): Pair<MarketPlaceScreen.ViewState, (() -> ScreenAction?)?> {
        // Refresh leaves the state unchanged. The resulting loading, error or content states come
        // back through the model.services streams in createIntents.
        return { model.getServices(); null }.let { previousState to it }
    }
}
