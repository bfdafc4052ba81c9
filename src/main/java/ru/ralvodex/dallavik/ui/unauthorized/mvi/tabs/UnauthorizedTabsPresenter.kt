/*
 * Drives the unauthorized tabs screen in an MVI loop: three input streams (tab taps from the view,
 * deeplink events and tab-change state) become ScreenAction values, and reduceViewState hands them
 * to an ActionsReducer built with this presenter as its receiver. Each process method returns the
 * next ViewState paired with an optional command lambda, and an action returned by that command is
 * reduced in turn, which is how OpenUrl clears its url. Tab changes also send analytics and tell
 * the deeplinks model which tab is shown. Deeplink events select a tab, open a store page or
 * record a referrer id. The initial state carries the toolbar titles, and attaching a view sends
 * the push token.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.dallavik.domain.core.TabChangeModel
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.UnauthorizedTab
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.launch.LaunchModel
import ru.ralvodex.dallavik.domain.notifications.NotificationsModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import timber.log.Timber

class UnauthorizedTabsPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    private val resourceReader: ResourceReader,
    private val notificationsModel: NotificationsModel,
    private val analyticsService: AnalyticsService,
    private val deeplinksModel: DeeplinksModel,
    private val dynamicResourceReader: DynamicResourceReader,
    private val tabChangeModel: TabChangeModel,
    private val launchModel: LaunchModel
) : BaseDispatchingMviPresenter<UnauthorizedTabsScreen.View, UnauthorizedTabsScreen.ViewState, ScreenAction>(appSchedulers), ActionReceiver {
    /**
     * This presenter is registered as the receiver, so reduce can call back into the process
     * overrides below.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Items from tabState go through toUnauthorizedTab and become OpenTab, so a tab change
     * requested elsewhere takes the same path as a user tap, analytics included.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        return listOf(
            intent { view -> view.openSelectedTabIntent() }
                .map { OpenTab(it) },
            deeplinksModel.deeplinkEvent()
                .map { DeeplinkEvent(it) },
            tabChangeModel.tabState
                .map { OpenTab(it.toUnauthorizedTab()) }
        )
    }

    /**
     * The titles are read only when this method runs, in the order TOOLBAR1 to TOOLBAR4. No action
     * handled in this presenter updates titlesList later.
     */
    override fun createInitialState(): UnauthorizedTabsScreen.ViewState {
        val titlesList = mutableListOf<CharSequence>()

        titlesList.apply {
            titlesList.add(dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_BASE_TOOLBAR1))
            titlesList.add(dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_BASE_TOOLBAR2))
            titlesList.add(dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_BASE_TOOLBAR3))
            titlesList.add(dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_BASE_TOOLBAR4))
        }

        return UnauthorizedTabsScreen.ViewState(titlesList = titlesList)
    }

    /**
     * The push token is sent on every attach, not only the first, and only after the base class
     * has handled the view.
     */
    override fun attachView(view: UnauthorizedTabsScreen.View) {
        super.attachView(view)
        notificationsModel.sendPushToken()
    }

    /**
     * Every action goes through the actions reducer. The returned pair holds the new state and an
     * optional command, and that command's result, if any, is the next action.
     */
    override fun reduceViewState(
        previousState: UnauthorizedTabsScreen.ViewState,
        action: ScreenAction
    ): Pair<UnauthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    /**
     * Example: OpenUrl("u") sets url to "u" and schedules OpenUrl(null). That second action sets
     * url to null and returns no command, so the chain ends after two steps.
     */
    override fun processOpenUrl(
        previousState: UnauthorizedTabsScreen.ViewState,
        action: OpenUrl
    ): Pair<UnauthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        // the url is reset right after it has been rendered; the reset itself resets nothing
        return previousState.copy(
            url = action.url
        ) to if (action.url != null) actionCommand(OpenUrl(null)) else null
    }

    override fun processCheckUpdateResult(
        previousState: UnauthorizedTabsScreen.ViewState,
        action: CheckUpdateResult
    ): Pair<UnauthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        // Copies the update-check state into the view state, with no side effects and no follow-up
        // command.
        return previousState.copy(
            checkState = action.state
        ) to null
    }

    override fun processOpenTab(
        previousState: UnauthorizedTabsScreen.ViewState,
        action: OpenTab
    ): Pair<UnauthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        // The first-screen exit event is sent whenever the previous tab was LOGIN, even when LOGIN
        // is chosen again, because the new tab is never compared with the old one.
        if (previousState.selectedTab == UnauthorizedTab.LOGIN)
            analyticsService.sendEvent(Event.EVENT_FIRST_SCREEN_EXIT)
        // Each listed tab sends its own tap event and reports the matching UnauthTab to the
        // deeplinks model. Any other tab value only changes the state.
        when (action.selectedTab) {
            UnauthorizedTab.LOGIN -> {
                analyticsService.sendEvent(Event.EVENT_NAVIGATION_SIGNIN_TAP)
                deeplinksModel.unauthState(DeeplinksModel.UnauthTab.TAB_LOGIN)
            }
            UnauthorizedTab.SALES -> {
                analyticsService.sendEvent(Event.EVENT_NAVIGATION_PROMO_TAP)
                deeplinksModel.unauthState(DeeplinksModel.UnauthTab.TAB_SALE)
            }
            UnauthorizedTab.MAP -> {
                analyticsService.sendEvent(Event.EVENT_NAVIGATION_MAP_TAP)
                deeplinksModel.unauthState(DeeplinksModel.UnauthTab.TAB_MAP)
            }
            UnauthorizedTab.HELP -> {
                analyticsService.sendEvent(Event.EVENT_NAVIGATION_HELP_TAP)
                deeplinksModel.unauthState(DeeplinksModel.UnauthTab.TAB_HELP)
            }
            else -> Unit
        }
        // setTabLogin is cleared on every OpenTab, so it stays true only until the first tab
        // action is reduced.
        return previousState.copy(selectedTab = action.selectedTab, setTabLogin = false) to null
    }

    override fun processDeeplinkEvent(
        previousState: UnauthorizedTabsScreen.ViewState,
        action: DeeplinkEvent
    ): Pair<UnauthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        // Branches that use return leave the function directly and skip the final let, so their
        // own command is kept. The other branches only change selectedTab and are paired with
        // null. For example, SaleListLink gives SALES with no command, and an unmatched link type
        // selects LOGIN.
        return when (val deeplink = action.link.deeplink) {
            is Deeplink.SaleListLink -> {
                previousState.copy(selectedTab = UnauthorizedTab.SALES)
            }
            is Deeplink.Store -> {
                previousState.copy(selectedTab = UnauthorizedTab.MAP)
            }
            is Deeplink.AppStore -> {
                // The deeplink is cleared, the state is left unchanged, and the fixed store URL is
                // then handled by processOpenUrl.
                deeplinksModel.clear()
                return previousState to actionCommand(
                    OpenUrl(
                        "https://play.google.com/store/apps/details?id=com.example.app"))
            }
            is Deeplink.NoLink -> {
                // The model is read again because the stored link may have changed since this
                // event was emitted. It is cleared only if it is still NoLink.
                val deeplinkData = deeplinksModel.deeplinks()
                val currentDeeplink = deeplinkData.deeplink

                if (currentDeeplink !is Deeplink.NoLink) {
                    // deeplink was changed -> we shouldn't clear it
                    Timber.w("Deeplink has already changed (current = ${currentDeeplink.javaClass} " +
                        "vs required ${Deeplink.NoLink::class.java})")
                } else {
                    deeplinksModel.clear()
                }
                return previousState to null
            }
            is Deeplink.CardLink.Wallet.Referrer -> {
                Timber.tag("Referral flow testing").i("Getting referrer deeplink unauthorized ${action.link.link}")

                // This uses the same guard as NoLink: the link is cleared only when the stored
                // link is still a referrer, so a newer link is left in place.
                val deeplinkData = deeplinksModel.deeplinks()
                val currentDeeplink = deeplinkData.deeplink

                if (currentDeeplink !is Deeplink.CardLink.Wallet.Referrer) {
                    // deeplink was changed -> we shouldn't clear it
                    Timber.w("Deeplink has already changed (current = ${currentDeeplink.javaClass} " +
                        "vs required ${Deeplink.CardLink.Wallet.Referrer::class.java})")
                } else {
                    deeplinksModel.clear()
                }

                // Storing the referrer id is deferred to the command. The command returns null, so
                // no further action follows, and the state stays as it was.
                return previousState to {
                    launchModel.storeReferrerId(deeplink.id)
                    null
                }
            }
            else -> previousState.copy(selectedTab = UnauthorizedTab.LOGIN)
        }.let { it to null }
    }
}
