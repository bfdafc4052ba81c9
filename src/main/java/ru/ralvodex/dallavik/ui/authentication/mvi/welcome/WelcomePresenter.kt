/*
 * Drives the welcome screen before sign-in by turning user taps and model data into screen actions
 * and reducing each action to a new ViewState. createIntents gathers the action streams,
 * reduceViewState hands every action to a reducer built with this presenter as receiver, and the
 * process overrides return the next state with an optional deferred side effect. Only the phone
 * tap and the dynamic-text refresh carry a side effect; both return null, so they queue no
 * follow-up action.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.welcome

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.main.RProcModel
import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardings
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.authentication.mvi.welcome.WelcomeScreen.View
import ru.ralvodex.dallavik.ui.authentication.mvi.welcome.WelcomeScreen.ViewState
import ru.ralvodex.dallavik.ui.routing.SparRoute

class WelcomePresenter @Inject constructor(
    schedulers: AppSchedulers,
    val router: Router<Route, RouteContext>,
    val analyticsService: AnalyticsService,
    val deeplinkModel: DeeplinksModel,
    val dynamicResourceReader: DynamicResourceReader,
    val rProcModel: RProcModel,
    val onboardingsModel: ModelOnboardings
) : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Registers this presenter as the receiver, so the reducer's results come from the process
     * overrides below.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    /**
     * Runs on every attach: the deeplink model is cleared and a first-screen view event is logged,
     * after the base class has attached the view.
     */
    override fun attachView(view: View) {
        super.attachView(view)
        deeplinkModel.clear()
        analyticsService.sendEvent(Event.EVENT_FIRST_SCREEN_VIEW)
    }

    /**
     * Reads the seven onboarding titles in order, so index 0 holds TITLE1 and index 6 holds
     * TITLE7.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            onboardingText = listOf(
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_ONBOARDING_TITLE1),
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_ONBOARDING_TITLE2),
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_ONBOARDING_TITLE3),
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_ONBOARDING_TITLE4),
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_ONBOARDING_TITLE5),
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_ONBOARDING_TITLE6),
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_ONBOARDING_TITLE7)
            )
        )
    }

    override fun reduceViewState(
        previousState: ViewState,
        action: ScreenAction
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    /**
     * UpdateDynamicTexts is emitted once when subscribed; the onboarding result is mapped to
     * ShowOnboardins and converted to an Observable to merge with the view intents.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        return listOf(
            intent { it.showVkAuthIntent() }.map { ShowVkAuth },
            intent { it.showPhoneAuthIntent() }.map { ShowPhoneAuth },
            onboardingsModel.getGenericOnboardingsToShow().map { ShowOnboardins(it) }.toObservable(),
            Observable.just(UpdateDynamicTexts)
        )
    }

    override fun processShowVkAuth(
        previousState: ViewState,
        action: ShowVkAuth
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState to null
    }

    override fun processShowPhoneAuth(
        previousState: ViewState,
        action: ShowPhoneAuth
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The lambda captures previousState, so the reported swipe value is the page index at
        // reduce time; index 2 is sent as "2".
        return previousState to {
            analyticsService.sendEvent(
                Event.EVENT_FIRST_SCREEN_EXIT,
                mapOf("swipe" to previousState.onboardingPageIndex.toString())
            )
            // push returns a callable that must be invoked for the navigation to take place.
            router.push(
                SparRoute.PhoneInput
            ).invoke()
            null
        }
    }

    override fun processShowOnboardins(
        previousState: ViewState,
        action: ShowOnboardins
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Only the onboarding count changes; the titles and page index carry over unchanged.
        return previousState.copy(onboardinsToShow = action.show) to null
    }

    override fun processUpdateDynamicTexts(
        previousState: ViewState,
        action: UpdateDynamicTexts
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState to {
            // The value returned by getDynamicTexts is not used here.
            rProcModel.getDynamicTexts()
            null
        }
    }

}
