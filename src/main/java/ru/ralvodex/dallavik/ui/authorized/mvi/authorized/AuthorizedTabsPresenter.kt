/*
 * Builds the state of the authorized tab screen from many event sources and turns incoming
 * deeplinks into tab switches or route pushes. createIntents maps view events, shop tab
 * navigation, deeplinks, keyboard status, launch popups, tab changes and the update check into
 * ScreenAction objects. reduceViewState passes each action to an ActionsReducer that has this
 * presenter registered as its receiver, and the matching process method handles it. Each process
 * method returns a copied ViewState and an optional command lambda, which can do a side effect and
 * may return a follow-up action. Some deeplink branches also clear deeplinksModel while they are
 * reducing.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.core.TabChangeModel
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.ShopTabContent
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.middleware.UrlType
import ru.ralvodex.dallavik.domain.keyboard.KEYBOARD_OPENED
import ru.ralvodex.dallavik.domain.keyboard.KeyboardModel
import ru.ralvodex.dallavik.domain.launch.LaunchModel
import ru.ralvodex.dallavik.domain.notifications.NotificationsModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.routing.ShopTabRouter
import ru.ralvodex.dallavik.ui.routing.SparRoute
import timber.log.Timber
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.mapper.toAuthorizedTab
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

/**
 * Implements ActionReceiver so the reducer built below can call back into the process methods of
 * this class.
 */
class AuthorizedTabsPresenter @Inject constructor(
        appSchedulers: AppSchedulers,
        private val notificationsModel: NotificationsModel,
        private val deeplinksModel: DeeplinksModel,
        private val resourceReader: ResourceReader,
        private val analyticsService: AnalyticsService,
        private val keyboardModel: KeyboardModel,
        private val launchModel: LaunchModel,
        private val dynamicResourceReader: DynamicResourceReader,
        private val router: Router<Route, RouteContext>,
        private val tabChangeModel: TabChangeModel,
        private val initTab: AuthorizedTab,
        private val shopTabRouter: ShopTabRouter
) : BaseDispatchingMviPresenter<
        AuthorizedTabsScreen.View,
        AuthorizedTabsScreen.ViewState,
        ScreenAction
        >(appSchedulers), ActionReceiver {

    // Holds a reference to this presenter, so it must not be used before construction finishes;
    // reduceViewState is its only caller here.
    private val actionsReducer = ActionsReducer.Builder()
            .receiver(this)
            .build()

    // Every source is mapped to a ScreenAction. initTab is emitted as a single OpenTab, and every
    // tabChangeModel emission opens a tab as well. Popup emissions with null content are dropped,
    // so they never reach processUpdatePopup.
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
            intent { it.openSelectedTabIntent() }.map { OpenTab(it) },
            shopTabRouter.navigationRelay.map(::ShopTabRouteChanged),
            deeplinksModel.deeplinkEvent().map(::SelectTabFromLink),
            keyboardModel.getKeyboardStatus().map(::UpdateKeyboardStatus),
            launchModel.getPopupChannel()
                    .filter { it.content != null }
                    .map { UpdatePopup(requireNotNull(it.content)) }
                    .withBootstrap {
                        // Bootstrap side effects run with the popup stream: the popup fetch plus
                        // three notification sends (auth time, push token, push setting).
                        launchModel.fetchPopup()
                        notificationsModel.sendAuthTime()
                        notificationsModel.sendPushToken()
                        notificationsModel.sendPushSetting()
                    },
            intent { view: AuthorizedTabsScreen.View ->
                view.onActivityResumed()
            }.map { OnActivityResumed },
            // Each popup click is passed through as its own action object.
            intent { view: AuthorizedTabsScreen.View ->
                view.onPopupClosed()
            }.map { PopupCloseClick },
            intent { view: AuthorizedTabsScreen.View ->
                view.onPopupAction()
            }.map { PopupActionClick },
            intent { view: AuthorizedTabsScreen.View ->
                view.onUrlOpened()
            }.map { UrlOpened },
            Observable.just(initTab).map { tab -> OpenTab(tab) },
            tabChangeModel.tabState
                    .map { OpenTab(it.toAuthorizedTab()) },
            launchModel.getCheckUpdateState()
                    .map { state -> CheckUpdateResult(state = state.toLceStateUi(resourceReader)) }
                    .withBootstrap { launchModel.checkUpdate() }
    )

    // Sends the app-start analytics event every time it is called. The titles list is built in the
    // order 1, 2, 5, 3, 4 of the toolbar text ids, so a title's list position does not follow its
    // id number.
    override fun createInitialState(): AuthorizedTabsScreen.ViewState {
        analyticsService.sendEvent(Event.EVENT_KD_PAY_APP_START_IN_AUTHORIZED_MODE)
        return AuthorizedTabsScreen.ViewState(
                titlesList = listOf(
                    dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_TOOLBAR1),
                    dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_TOOLBAR2),
                    dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_TOOLBAR5),
                    dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_TOOLBAR3),
                    dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_TOOLBAR4)
                    )
        )
    }

    override fun reduceViewState(
            previousState: AuthorizedTabsScreen.ViewState,
            action: ScreenAction
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    // Switches the visible tab. Analytics are sent only when the action enables them, and only for
    // CARD, DELIVERY, COUPONS and PROFILE; other tabs such as SALES send nothing.
    override fun processOpenTab(
            previousState: AuthorizedTabsScreen.ViewState,
            action: OpenTab
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        if (action.enableAnalytics) {
            when (action.tab) {
                AuthorizedTab.CARD -> analyticsService.sendEvent(Event.EVENT_NAVIGATION_MY_CARD_TAP)
                AuthorizedTab.DELIVERY -> analyticsService.sendEvent(Event.EVENT_NAVIGATION_DELIVERY_TAP)
                AuthorizedTab.COUPONS -> analyticsService.sendEvent(Event.EVENT_NAVIGATION_COUPONS_TAP)
                AuthorizedTab.PROFILE -> analyticsService.sendEvent(Event.EVENT_NAVIGATION_PROFILE_TAP)
                else -> { }
            }
        }
        return previousState.copy(tab = action.tab) to null
    }

    override fun processOpenUrl(
            previousState: AuthorizedTabsScreen.ViewState,
            action: OpenUrl
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        // Stores the URL in state for the view to open. The field stays set until a UrlOpened
        // action clears it.
        return previousState.copy(url = action.url) to null
    }

    override fun processUrlOpened(
            previousState: AuthorizedTabsScreen.ViewState,
            action: UrlOpened
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        // Clears the URL after the view reports that it has opened it, so the same URL does not
        // stay in state.
        return previousState.copy(url = null) to null
    }

    // The branches are checked in order and the first match wins, so specific subtypes come before
    // their parents. For example, CardLink.Tickets selects COUPONS even though it is also a
    // CardLink. The suppression covers the Rx subscription in the shop branch, whose Disposable is
    // discarded.
    @SuppressLint("CheckResult")
    override fun processSelectTabFromLink(
            previousState: AuthorizedTabsScreen.ViewState,
            action: SelectTabFromLink,
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        return when (val deeplink = action.link.deeplink) {
            is Deeplink.Store -> {
                // router.push only builds a command here; navigation happens when the returned
                // lambda invokes it.
                val pushCommand = router.push(SparRoute.Map(true))
                previousState to {
                    pushCommand()
                    null
                }
            }
            is Deeplink.BadDeeplink -> {
                // The bad link is cleared from the model right away, during reduction, before the
                // push command runs.
                deeplinksModel.clear()
                val pushCommand = router.push(SparRoute.BadDeeplink)
                previousState to {
                    pushCommand()
                    null
                }
            }

            is Deeplink.CardLink.LoyaltyInfo -> {
                val pushCommand = router.push(SparRoute.LoyaltyInfo)
                previousState to {
                    pushCommand()
                    null
                }
            }
            is Deeplink.CardLink.Tickets -> previousState.copy(tab = AuthorizedTab.COUPONS) to null
            is Deeplink.CardLink,
            is Deeplink.CardLink.Root,
            is Deeplink.ProfileLink.TransfersBonuses -> {
                // Every CardLink that did not match earlier, and TransfersBonuses, opens the CARD
                // tab. Only a Wallet.Referrer link also gets a command, which stores its referrer
                // id.
                var referrerCommand: (() -> ScreenAction?)? = null
                if (deeplink is Deeplink.CardLink.Wallet.Referrer) {
                    Timber.tag("Referral flow testing").i("Getting referrer deeplink authorized ${action.link.link}")
                    referrerCommand = {
                        launchModel.storeReferrerId(deeplink.id)
                        null
                    }
                }
                previousState.copy(tab = AuthorizedTab.CARD) to referrerCommand
            }

            is Deeplink.OnlineShop,
            is Deeplink.GoShop,
            is Deeplink.MarketPlace -> {
                // OnlineShop maps to ShopCatalog and GoShop to GoShopCatalog; MarketPlace, the
                // only remaining case, falls to the else branch.
                val route: SparRoute = when (action.link.deeplink) {
                    is Deeplink.OnlineShop -> SparRoute.ShopCatalog
                    is Deeplink.GoShop -> SparRoute.GoShopCatalog
                    else -> SparRoute.MarketPlace
                }
                // Nothing changes only when the shop tab last showed ShopCatalog and the link also
                // targets ShopCatalog. Example: a GoShop link while the online catalog is shown
                // still switches to DELIVERY and navigates to GoShopCatalog.
                if (shopTabRouter.lastRouterName != SparRoute.ShopCatalog.path
                        || route !is SparRoute.ShopCatalog) {
                    previousState.copy(tab = AuthorizedTab.DELIVERY) to {
                        // The route is passed to shopTabRouter 300 ms after the command runs. No
                        // scheduler is given, so RxJava's delay emits on its computation
                        // scheduler, and any error is dropped by ErrorIgnoringConsumer.
                        Single.fromCallable { route }
                                .delay(300, TimeUnit.MILLISECONDS)
                                .subscribe(
                                        shopTabRouter::navigateTo,
                                        ErrorIgnoringConsumer()
                                )
                        null
                    }
                } else {
                    previousState to null
                }
            }

            is Deeplink.Purchases,
            is Deeplink.ProfileLink -> previousState.copy(tab = AuthorizedTab.PROFILE) to null
            is Deeplink.AppStore -> {
                // Clears the link, then returns a follow-up OpenUrl action, which processOpenUrl
                // puts into state.
                deeplinksModel.clear()
                previousState to actionCommand(
                    OpenUrl("https://play.google.com/store/apps/details?id=com.example.app")
                )
            }
            is Deeplink.SaleListLink -> {
                previousState to {
                    // popToRoot builds its command first, but the command is invoked only when the
                    // current route is not AuthorizedTabs. The returned OpenTab(SALES) then goes
                    // through processOpenTab, which sends no analytics for SALES.
                    val removedRouter = router.popToRoot()
                            .takeIf { router.currentRouteName() != SparRoute.AuthorizedTabs.path }
                    removedRouter?.invoke()
                    OpenTab(AuthorizedTab.SALES)
                }
            }
            is Deeplink.NoLink -> {
                // Reads the model's current link again. The model is cleared only if it still
                // holds NoLink, so a link that arrived in the meantime is not wiped and is only
                // logged.
                val actualDeeplink = deeplinksModel.deeplinks().deeplink
                if (actualDeeplink !is Deeplink.NoLink) {
                    Timber.w("Deeplink has already changed (current = ${actualDeeplink.javaClass} vs required ${Deeplink.NoLink::class.java})")
                } else {
                    deeplinksModel.clear()
                }
                previousState to null
            }
            is Deeplink.NotificationCenterLink -> previousState to {
                // Does nothing if the notification center is already on the stack. Otherwise it
                // pops back to the tab screen and then pushes the route, with both commands
                // invoked at once inside the lambda.
                val route = SparRoute.NotificationCenter
                if (!router.contains(route)) {
                    router.popTo(SparRoute.AuthorizedTabs)()
                    router.push(route)()
                }
                null
            }
            is Deeplink.ScanAndGo -> previousState.copy(tab = AuthorizedTab.CARD) to null
            else -> {
                previousState to null
            }
        }
    }

    override fun processShopTabRouteChanged(
            previousState: AuthorizedTabsScreen.ViewState,
            action: ShopTabRouteChanged
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        // Only the two catalog routes map to their own content; every other route counts as
        // MARKETPLACE. Wrapping the result in SingleEvent marks it as a one-shot value.
        val newState = when (action.state) {
            SparRoute.ShopCatalog -> ShopTabContent.SPAR_ONLINE
            SparRoute.GoShopCatalog -> ShopTabContent.SPAR_20
            else -> ShopTabContent.MARKETPLACE
        }
        return previousState.copy(shopTabContent = SingleEvent(newState)) to null
    }

    // A resume returns the state unchanged with no command, so the action has no effect on state.
    override fun processOnActivityResumed(
            previousState: AuthorizedTabsScreen.ViewState,
            action: OnActivityResumed
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to null
    }

    override fun processUpdatePopup(
            previousState: AuthorizedTabsScreen.ViewState,
            action: UpdatePopup
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        // A new popup replaces the current one; PopupCloseClick and PopupActionClick set it back
        // to null.
        return previousState.copy(popup = action.popup) to null
    }

    override fun processCheckUpdateResult(
            previousState: AuthorizedTabsScreen.ViewState,
            action: CheckUpdateResult
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(checkState = action.state) to null
    }

    override fun processPopupCloseClick(
            previousState: AuthorizedTabsScreen.ViewState,
            action: PopupCloseClick
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(popup = null) to null
    }

    override fun processPopupActionClick(
            previousState: AuthorizedTabsScreen.ViewState,
            action: PopupActionClick
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        // The popup is removed from the new state, and the command is built from the previous
        // state's popup. A URL type gives a follow-up OpenUrl action, and a DEEPLINK type hands
        // the transition URL to deeplinksModel.startPending. Any other type, or no popup at all,
        // gives no command.
        return previousState.copy(popup = null) to previousState.popup?.let { popup ->
            when (popup.UrlType) {
                UrlType.URL -> actionCommand(OpenUrl(popup.TransitionUrl))
                UrlType.DEEPLINK -> {
                    {
                        deeplinksModel.startPending(previousState.popup!!.TransitionUrl)
                        null
                    }
                }
                else -> null
            }
        }
    }

    // Errors of the delayed shop tab navigation are ignored
    private class ErrorIgnoringConsumer : Consumer<Throwable> {
        /**
         * Accepts any throwable, including null, and does nothing with it.
         */
        override fun accept(t: Throwable?) {}
    }

    // Any status value that is not equal to KEYBOARD_OPENED counts as visible.
    override fun processUpdateKeyboardStatus(
            previousState: AuthorizedTabsScreen.ViewState,
            action: UpdateKeyboardStatus
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?> {
        // the tabs hide while the keyboard is open
        return previousState.copy(areTabsVisible = action.status != KEYBOARD_OPENED) to null
    }

}
