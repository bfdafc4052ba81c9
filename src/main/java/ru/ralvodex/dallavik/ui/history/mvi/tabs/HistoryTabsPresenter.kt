/*
 * Holds the tab index and the toolbar and tab titles for the history tabs screen, and turns view
 * intents into actions. View intents, the deeplink and the initial tab index all become
 * ScreenAction values. The ActionsReducer hands each one to a process method here, and that method
 * returns the next state plus an optional deferred effect. Analytics events are sent while
 * reducing an OpenTab. Navigation to the filter is returned as an effect lambda that calls the
 * router later. Titles are re-read from dynamicResourceReader each time a state is built.
 */
package ru.ralvodex.dallavik.ui.history.mvi.tabs

import io.reactivex.Observable

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.history.HistoryModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.PreviousScreenParamValues
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.history.mvi.tabs.HistoryTabsScreen.Params
import ru.ralvodex.dallavik.ui.history.mvi.tabs.HistoryTabsScreen.View
import ru.ralvodex.dallavik.ui.history.mvi.tabs.HistoryTabsScreen.ViewState
import ru.ralvodex.dallavik.ui.routing.SparRoute

import timber.log.Timber

import toothpick.Scope

import javax.inject.Inject

internal class HistoryTabsPresenter @Inject constructor(
    schedulers: AppSchedulers,
    val deeplinksModel: DeeplinksModel,
    private val analyticsService: AnalyticsService,
    private val params: Params,
    private val model: HistoryModel,
    private val dynamicResourceReader: DynamicResourceReader,
    private val router: Router<SparRoute, RouteContext>,
    private val scope: Scope
) : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(schedulers),
    ActionReceiver {
    /**
     * The last intent replays the initial tab index as an OpenTab, so the opening tab sends its
     * analytics event like a user selection would. Calling createInitialState again here also
     * re-reads the deeplink.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
        intent { it.openFilterIntent() }.map { OpenFilter(it) },
        intent { it.openSelectedTabIntent() }.map { OpenTab(it) },
        intent { Observable.just(deeplinksModel.deeplinks()) }.map { DeeplinkEvent(it) },
        intent { Observable.just(createInitialState().currentTabIndex) }.map { OpenTab(it) },
    )

    /**
     * The deeplink picks the opening tab: a history Bonus link gives 1, an Anniversary link gives
     * 2, and anything else gives 0. For example, a Bonus link opens the bonuses page first.
     */
    override fun createInitialState(): ViewState {
        val selectedEvent = deeplinksModel.deeplinks().morphToReal().deeplink
        val selectedTab = when (selectedEvent) {
            is Deeplink.ProfileLink.HistoryLink.Bonus -> PURCHASE_HISTORY_SCREEN_BONUS_TAB
            is Deeplink.ProfileLink.HistoryLink.Anniversary -> 2
            else -> PURCHASE_HISTORY_SCREEN_TAB
        }

        return ViewState(
            currentTabIndex = selectedTab,
            toolbarTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MA_OPERATIONS_BASE_TITLE),
            tab1Title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_PURCHASES),
            tab2Title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_BONUS)
        )
    }

    /**
     * The returned pair is the new state and an optional effect, which may produce a follow-up
     * action.
     */
    override fun reduceViewState(
        previousState: ViewState,
        action: ScreenAction
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    /**
     * The reducer is given this presenter as its ActionReceiver.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Only logs the link. The state is unchanged and there is no effect.
     */
    override fun processDeeplinkEvent(
        previousState: ViewState,
        action: DeeplinkEvent
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        Timber.d("Open ${action.deeplinkData.deeplink}")
        return previousState to null
    }

    /**
     * The route context uses this scope's name, the same name the controller passes to its pager
     * pages. router.push is prepared here but only invoked when the effect runs, and the effect
     * gives no follow-up action.
     */
    override fun processOpenFilter(
        previousState: ViewState,
        action: OpenFilter
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val route = SparRoute.Filter(
            action.type
        )

        val metadata = RouteContext(scope.name as String)
        val reaction = router
            .push(
                route,
                metadata
            )
        return previousState to {
            reaction()
            null
        }
    }

    /**
     * Only tabs 0 and 1 send analytics. For tab 0 the "previous_screen" value is PROFILE if the
     * screen was routed from the profile, otherwise CARD. Tab 2 sends nothing. For example,
     * OpenTab(1) sends the bonus tab event and yields a state with currentTabIndex 1.
     */
    override fun processOpenTab(
        previousState: ViewState,
        action: OpenTab
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        when (action.tabIndex) {
            PURCHASE_HISTORY_SCREEN_TAB -> {
                val openParamValue = if (params.routedFromProfile) PreviousScreenParamValues.PROFILE.paramName else PreviousScreenParamValues.CARD.paramName
                analyticsService.sendEvent(Event.EVENT_PURCHASE_HISTORY_SCREEN_VIEW, mapOf("previous_screen" to openParamValue))
            }
            PURCHASE_HISTORY_SCREEN_BONUS_TAB -> analyticsService.sendEvent(Event.EVENT_PURCHASE_HISTORY_SCREEN_BONUS_TAB_VIEW)
        }

        val newState = ViewState(
            currentTabIndex = action.tabIndex,
            toolbarTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MA_OPERATIONS_BASE_TITLE),
            tab1Title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_PURCHASES),
            tab2Title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_BONUS)
        )

        return newState to null
    }

    /**
     * Same values as the controller's TAB_PURCHASES and TAB_BONUSES. The anniversary index 2 is
     * used as a bare literal in createInitialState.
     */
    companion object {
        const val PURCHASE_HISTORY_SCREEN_TAB = 0
        const val PURCHASE_HISTORY_SCREEN_BONUS_TAB =
            1
    }
}
