/*
 * Runs the help screen as an MVI presenter, turning view clicks and the latest deeplink into
 * ScreenAction values that reduceViewState hands to ActionsReducer, which calls back into the
 * process methods here. Every process method returns the previous state unchanged, because the
 * state only holds the guest flag from params. Navigation and dialing are returned as lambdas that
 * run after reduction. Deeplink handling clears the stored deeplink during reduction and returns
 * no lambda.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main

import io.reactivex.Observable

import javax.inject.Inject

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.ui.core.phone.PhoneCallManager
import ru.ralvodex.dallavik.ui.routing.SparRoute

import timber.log.Timber

class HelpPresenter
@Inject
internal constructor(
        schedulers: AppSchedulers,
        private val router: Router<Route, RouteContext>,
        private val params: HelpScreen.Params,
        private val deeplinksModel: DeeplinksModel,
        private val phoneCallManager: PhoneCallManager) :
        BaseDispatchingMviPresenter<HelpScreen.View, HelpScreen.ViewState, ScreenAction>(schedulers),
        ActionReceiver {
    // Built with this presenter as its receiver, and reduceViewState passes every action to it.
    private val actionsReducer: ActionsReducer = ActionsReducer.Builder().receiver(this).build()

    override fun createInitialState(): HelpScreen.ViewState {
        return HelpScreen.ViewState(params.isGuestMode)
    }

    override fun createIntents(): List<Observable<out ScreenAction>> {
        return listOf(
                intent(HelpScreen.View::showAboutAppIntent).map { ShowAboutApp },
                intent(HelpScreen.View::writeMessageIntent).map { WriteMessage },
                intent(HelpScreen.View::callIntent).map { Call },
                deeplinksModel.lastDeeplink().toObservable().map { DeeplinkEvent(it) })
    }

    override fun reduceViewState(previousState: HelpScreen.ViewState, action: ScreenAction): Pair<HelpScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun processShowAboutApp(previousState: HelpScreen.ViewState, action: ShowAboutApp): Pair<HelpScreen.ViewState, (() -> ScreenAction?)?> {
        // router.push is called during reduction but only returns a callable, which the lambda
        // below invokes later before returning null as the follow-up action.
        val sideEffect = router.push(SparRoute.AboutApp)
        return previousState to { sideEffect(); null }
    }

    override fun processWriteMessage(previousState: HelpScreen.ViewState, action: WriteMessage): Pair<HelpScreen.ViewState, (() -> ScreenAction?)?> {
        // Guests get the unauthorized route with no context, while other users get the authorized
        // route with a RouteContext named by HELP_SCREEN_SCOPE_NAME.
        val sideEffect = if (params.isGuestMode) {
            router.push(SparRoute.UnauthorizedSendMessage)
        } else {
            router.push(SparRoute.AuthorizedSendMessage(), RouteContext(HELP_SCREEN_SCOPE_NAME))
        }

        return previousState to { sideEffect(); null }
    }

    override fun processCall(previousState: HelpScreen.ViewState, action: Call): Pair<HelpScreen.ViewState, (() -> ScreenAction?)?> {
        // Dialing is deferred into the lambda, so reducing this action never places a call itself.
        return previousState to { phoneCallManager.callHelp(); null }
    }

    override fun processDeeplinkEvent(previousState: HelpScreen.ViewState, action: DeeplinkEvent): Pair<HelpScreen.ViewState, (() -> ScreenAction?)?> {
        // Only clear the pending deeplink if it is still the contact link this screen handles
        val deeplink = deeplinksModel.deeplinks().deeplink
        // If a different deeplink replaced it after this event was emitted, it is left in place
        // and only a warning is logged.
        if (deeplink !is Deeplink.ProfileLink.Contact) {
            Timber.w("Deeplink has already changed (current = ${deeplink.javaClass} vs required ${Deeplink.ProfileLink.Contact::class.java})")
        } else {
            deeplinksModel.clear()
        }

        // No side effect is returned, since any clearing already happened above.
        return previousState to null
    }
}
