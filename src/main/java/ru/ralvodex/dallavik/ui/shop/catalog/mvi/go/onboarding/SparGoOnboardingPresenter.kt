/*
 * Drives the onboarding screen. The initial state carries the shop name from config and a bottom
 * description formatted from a string resource with that name. Confirm taps from the view become
 * OnConfirm actions, which ActionsReducer hands back to processOnConfirm on this same presenter.
 * Confirming leaves the state unchanged and runs an effect that closes the screen and opens the
 * shop catalog.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.onboarding

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.ShopTabRouter
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

class SparGoOnboardingPresenter @Inject constructor(
    schedulers : AppSchedulers,
    private val router : Router<Route, RouteContext>,
    private val shopTabRouter : ShopTabRouter,
    private val marketPlaceConfig : MarketPlaceConfig,
    private val resourceReader : ResourceReader,
) : BaseDispatchingMviPresenter<SparGoOnboardingScreen.View, SparGoOnboardingScreen.ViewState, ScreenAction>(
    schedulers
), ActionReceiver {

    /**
     * Builder only stores the receiver, so passing this before construction finishes calls nothing
     * on it.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun createInitialState() : SparGoOnboardingScreen.ViewState {
        return SparGoOnboardingScreen.ViewState(
            marketPlaceConfig.sparGoShopName,
            resourceReader.getString(
                R.string.spar_go_onboarding_description_bottom, marketPlaceConfig.sparGoShopName
            ),
        )
    }

    override fun createIntents() : List<Observable<out ScreenAction>> {
        return listOf(
            intent(SparGoOnboardingScreen.View::onConfirm).map { ScreenAction.OnConfirm },
        )
    }

    override fun reduceViewState(
        previousState : SparGoOnboardingScreen.ViewState,
        action : ScreenAction
    ) : Pair<SparGoOnboardingScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun processOnConfirm(
        previousState : SparGoOnboardingScreen.ViewState,
        action : ScreenAction.OnConfirm
    ) : Pair<SparGoOnboardingScreen.ViewState, (() -> ScreenAction?)?> {
        // State is returned unchanged. The lambda runs as the effect: it pops the current route,
        // then navigates the shop tab to the catalog, and returns null so no further action
        // follows.
        return previousState to {
            router.pop().invoke()
            shopTabRouter.navigateTo(SparRoute.GoShopCatalog)
            null
        }
    }
}
