/*
 * Drives the Scan and Go onboarding screen by turning three view intent streams into ScreenAction
 * values, which reduceViewState hands to an ActionsReducer built around this presenter's process
 * methods. Each handler returns the next view state paired with a deferred effect lambda. Only the
 * page-change action alters state, setting the exit button's visibility, while the close and back
 * actions keep the state and navigate. Every handler's effect records that onboarding has been
 * opened and then returns null.
 */
package com.selsalix.ui_scan_and_go.onboarding

import com.selsalix.domain_scan_and_go.onboarding.ScanGoOnboardingModel
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute

class ScanGoOnboardingPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val SAGOndoardingModel: ScanGoOnboardingModel,
    private val router: Router<Route, RouteContext>,
    private val key: ScanGoOnboardingKey
) : BaseDispatchingMviPresenter<ScanGoOnboardingScreen.View, ScanGoOnboardingScreen.ViewState, ScreenAction>(
    schedulers = schedulers
), ActionReceiver {

    /**
     * Page changes wrap the view's Boolean in ViewPagerButtonVisibility, while the close and back
     * streams map to fixed action objects.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
        intent(ScanGoOnboardingScreen.View::changeOnboardingPageIntent).map { ViewPagerButtonVisibility(it) },
        intent(ScanGoOnboardingScreen.View::closeOnboardingAndStartSAG).map { GoToScanAndGo },
        intent(ScanGoOnboardingScreen.View::onBackPressed).map { OnBackPressed }
    )

    /**
     * This presenter is passed as the receiver, so the reducer calls back into the process
     * overrides below.
     */
    private val reducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun createInitialState(): ScanGoOnboardingScreen.ViewState = ScanGoOnboardingScreen.ViewState()

    override fun reduceViewState(
        previousState: ScanGoOnboardingScreen.ViewState,
        action: ScreenAction
    ): Pair<ScanGoOnboardingScreen.ViewState, () -> ScreenAction?> =
        reducer.reduce(previousState, action)

    override fun processGoToScanAndGo(
        previousState: ScanGoOnboardingScreen.ViewState,
        action: GoToScanAndGo
    ): Pair<ScanGoOnboardingScreen.ViewState, () -> ScreenAction?> = previousState to {
        SAGOndoardingModel.setIsOpenedBefore(true)
        // Only a value of true goes to the scanner, and any other value falls through to shop
        // selection.
        when (key.afterDeeplink) {
            // pushOrPopTo returns a function, which is invoked at once inside the effect, and the
            // scanner route reuses the shop id from the key.
            true -> router.pushOrPopTo(SparRoute.ScanAndGoScanner(true, key.shopId, false)).invoke()
            else -> router.pushOrPopTo(SparRoute.ScanAndGoShopSelect).invoke()
        }
        null
    }

    override fun processOnBackPressed(
        previousState: ScanGoOnboardingScreen.ViewState,
        action: OnBackPressed
    ): Pair<ScanGoOnboardingScreen.ViewState, () -> ScreenAction?> = previousState to {
        SAGOndoardingModel.setIsOpenedBefore(true)
        // Clear the whole back stack below the tabs
        router.pushAndRemoveUntil(SparRoute.AuthorizedTabs) {
            false
        }.invoke()
        null
    }

    override fun processViewPagerButtonVisibility(
        previousState: ScanGoOnboardingScreen.ViewState,
        action: ViewPagerButtonVisibility
    ): Pair<ScanGoOnboardingScreen.ViewState, () -> ScreenAction?> = previousState.copy(visibleExitButton = action.isVisible) to {
        // Even a page change marks onboarding as opened, not only closing it or going back.
        SAGOndoardingModel.setIsOpenedBefore(true)
        null
    }
}
