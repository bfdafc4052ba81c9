/*
 * Presenter whose initial state holds three texts read by id from DynamicResourceReader, and which
 * turns OK button clicks from the view into CloseScreen actions. Those actions pass through an
 * ActionsReducer whose receiver is this presenter, so processCloseScreen runs for each one. That
 * handler leaves the state unchanged and returns a side effect that routes to the CARD tab of the
 * authorized tabs page.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.successloyalty

import io.reactivex.Observable

import javax.inject.Inject

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.ui.routing.SparRoute

class SuccessLoyaltyPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    dynamicResourceReader: DynamicResourceReader,
    router: Router<Route, RouteContext>
) : BaseDispatchingMviPresenter<SuccessScreen.View, SuccessScreen.ViewState, ScreenAction>(
    appSchedulers
), ActionReceiver {

    private val resourceReader: DynamicResourceReader = dynamicResourceReader
    private val router: Router<Route, RouteContext> = router
    /**
     * Passing this during construction works because the builder only stores the reference and
     * calls nothing on it.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    override fun createIntents(): List<Observable<out ScreenAction>> {
        return listOf(
            intent(SuccessScreen.View::closeScreenIntent).map { CloseScreen }
        )
    }

    override fun processCloseScreen(
        previousState: SuccessScreen.ViewState,
        action: CloseScreen
    ): Pair<SuccessScreen.ViewState, (() -> ScreenAction?)?> {
        // The predicate returns false for every route, and the command is only built here, not yet
        // run.
        val routeCommand = router.pushAndRemoveUntil(SparRoute.AuthorizedTabsPage(AuthorizedTab.CARD)) { false }
        // State stays as it is; the lambda runs the navigation when invoked and returns null, so
        // it yields no follow-up action.
        return previousState to {
            routeCommand.invoke()
            null
        }
    }

    override fun createInitialState(): SuccessScreen.ViewState {
        return SuccessScreen.ViewState(
            title = resourceReader.getTextById(
                DefaultDynamicTextIds.STATUS_BASE_CARD_LINK_SUCCESS_TITLE
            ),
            description = resourceReader.getTextById(
                DefaultDynamicTextIds.STATUS_BASE_CARD_LINK_SUCCESS
            ),
            buttonOk = resourceReader.getTextById(
                DefaultDynamicTextIds.STATUS_BASE_CARD_LINK_OK
            )
        )
    }

    override fun reduceViewState(
        previousState: SuccessScreen.ViewState,
        action: ScreenAction
    ): Pair<SuccessScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }
}
