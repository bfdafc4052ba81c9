/*
 * Turns tab selections from the view, deeplink events and relay values into actions, then reduces
 * them into a view state that holds the selected tab. Actions flow from createIntents through
 * reduceViewState into ActionsReducer, which calls back into this class's processOpenTab or
 * processDeeplinkEvent. Deeplink handling may also build router commands. These run only when the
 * returned command is invoked, and each such command returns null.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.WalletTab
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.utils.parametersToMap

class WalletTabPresenter @Inject constructor(
    val tab: WalletTab,
    appSchedulers: AppSchedulers,
    private val analyticsService: AnalyticsService,
    private val deeplinksModel: DeeplinksModel,
    private val router: Router<Route, RouteContext>
): BaseDispatchingMviPresenter<WalletTabsScreen.View, WalletTabsScreen.ViewState, ScreenAction>(appSchedulers),
    ActionReceiver {

    /**
     * Built with this presenter as receiver, so reduce calls back into the process methods below.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Created empty, so it emits nothing until a value is accepted; after that it replays the
     * latest tab to new subscribers.
     */
    private val selectedTabRelay: BehaviorRelay<WalletTab> = BehaviorRelay.create()

    /**
     * Both tab sources produce OpenTab, so a tab picked in the view and one pushed to the relay
     * are reduced the same way.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf<Observable<out ScreenAction>>(
        intent { it.openSelectedTabIntent() }.map { OpenTab(it) },
        deeplinksModel.deeplinkEvent().map { DeeplinkEvent(it) },
        selectedTabRelay.map { OpenTab(it) }
    )

    override fun processDeeplinkEvent(
        previousState: WalletTabsScreen.ViewState,
        action: DeeplinkEvent
    ): Pair<WalletTabsScreen.ViewState, (() -> ScreenAction?)?> {

        // Handled wallet deeplinks call deeplinksModel.clear(), except BadReferral and Referral,
        // which only switch to the main tab; all other deeplinks fall through to else.
        return when (val deeplink = action.link.deeplink) {
            is Deeplink.CardLink.Wallet.Root -> {
                deeplinksModel.clear()
                previousState.copy(selectedTab = WalletTab.Main) to null
            }
            is Deeplink.CardLink.Wallet.Operations -> {
                deeplinksModel.clear()
                previousState.copy(selectedTab = WalletTab.History(deeplink.parameters)) to null
            }
            is Deeplink.CardLink.Wallet.AccountLink -> {
                deeplinksModel.clear()
                // The router command is built now and run when the returned command is invoked
                val pushCommand = router.push(SparRoute.KDBindAccount)
                // State stays unchanged; the push happens only when the command is invoked.
                previousState to {
                    pushCommand()
                    null
                }
            }
            is Deeplink.CardLink.Wallet.BadReferral, is Deeplink.CardLink.Wallet.Referral -> {
                previousState.copy(selectedTab = WalletTab.Main) to null
            }
            is Deeplink.CardLink.Wallet.Referrer -> {
                deeplinksModel.clear()
                previousState to null
            }
            is Deeplink.CardLink.Wallet.FAQ -> {
                deeplinksModel.clear()
                val params = deeplink.parameters.parametersToMap()
                // An id value of "5" yields 5; a missing or non-numeric value yields null, which
                // is still passed to the route.
                val number = params["id"]?.toIntOrNull()

                val pushCommand = router.push(SparRoute.KDAccountInformation(number))
                // Switches to the Settings tab and pushes the account information route when the
                // command runs.
                previousState.copy(selectedTab = WalletTab.Settings) to {
                    pushCommand()
                    null
                }
            }
            is Deeplink.CardLink.Wallet.SuiNew,
            is Deeplink.CardLink.Wallet.BackdropWallet.SuiProcessing,
            is Deeplink.CardLink.Wallet.BackdropWallet.SuiInvalid -> {
                deeplinksModel.clear()
                previousState.copy(selectedTab = WalletTab.Main) to null
            }
            else -> {
                // Any other deeplink keeps the state and pops the router to its root when the
                // command runs; deeplinksModel.clear() is not called here.
                val popCommand = router.popToRoot()
                previousState to {
                    popCommand()
                    null
                }
            }
        }
    }

    override fun processOpenTab(
        previousState: WalletTabsScreen.ViewState,
        action: OpenTab
    ): Pair<WalletTabsScreen.ViewState, (() -> ScreenAction?)?> {
        // Replaces only the selected tab and returns no command.
        return previousState.copy(selectedTab = action.selectedTab) to null
    }

    override fun createInitialState(): WalletTabsScreen.ViewState {
        // The screen starts on the injected tab.
        return WalletTabsScreen.ViewState(tab)
    }

    override fun reduceViewState(
        previousState: WalletTabsScreen.ViewState,
        action: ScreenAction
    ): Pair<WalletTabsScreen.ViewState, (() -> ScreenAction?)?> {
        // Delegates to actionsReducer, which dispatches by action type.
        return actionsReducer.reduce(previousState, action)
    }
}
