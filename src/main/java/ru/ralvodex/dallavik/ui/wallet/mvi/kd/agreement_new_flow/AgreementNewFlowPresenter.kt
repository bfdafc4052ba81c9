/*
 * Drives the agreement screen, whose texts come from the dynamic resource reader, turning the
 * view's cancel and accept events into actions that the actions reducer handles against the
 * previous state. Both handlers leave the state as it was. Each returns a deferred callback that
 * navigates: accept pushes the auth new-flow route with a scoped context, and cancel pops back to
 * the authorized tabs. The router call only builds the route action, which runs when the callback
 * is invoked, and the callback yields no follow-up action.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.agreement_new_flow

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.ui.routing.SparRoute

class AgreementNewFlowPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    private val router: Router<Route, RouteContext>,
    private val dynamicResourceReader: DynamicResourceReader
) : BaseDispatchingMviPresenter<AgreementScreenNewFlow.View, AgreementScreenNewFlow.ViewState, AgreementNewFlowScreenAction>(appSchedulers),
    ActionReceiver {
    /**
     * Built with this presenter as its receiver, so processAccept and processCancel are the
     * handlers it is given for the two actions.
     */
    private val actionsReducer =
     ActionsReducer.Builder()
            .receiver(this)
            .build()

    /**
     * Every text is read once, when the initial state is built, and creationState keeps its null
     * default.
     */
    override fun createInitialState() = AgreementScreenNewFlow.ViewState(
        textsOnScreen = AgreementScreenNewFlow.TextOnScreen(
            title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_WELCOME_TITLE),
            description = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_WELCOME_DESCRIPTION),
            createButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_WELCOME_BUTTON_CREATE),
            secondaryButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_WELCOME_BUTTON_ENTER),
            info = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_WELCOME_INFO),
            info1 = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_WELCOME_INFO1),
            info2 = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_WELCOME_INFO2),
            info3 = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_WELCOME_INFO3)
        )
    )

    /**
     * Each view event stream is mapped to a fixed action object, so repeated taps give repeated
     * identical actions.
     */
    override fun createIntents(): List<Observable<out AgreementNewFlowScreenAction>> {
        return listOf(
         intent(AgreementScreenNewFlow.View::onCancel).map { AgreementNewFlowScreenAction.Cancel },
         intent(AgreementScreenNewFlow.View::onAccept).map { AgreementNewFlowScreenAction.Accept }
        )
    }

    override fun reduceViewState(
        previousState: AgreementScreenNewFlow.ViewState,
        action: AgreementNewFlowScreenAction
    ): Pair<AgreementScreenNewFlow.ViewState, (() -> AgreementNewFlowScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }


    override fun processAccept(
        previousState: AgreementScreenNewFlow.ViewState,
        action: AgreementNewFlowScreenAction.Accept
    ): Pair<AgreementScreenNewFlow.ViewState, () -> AgreementNewFlowScreenAction?> {
        // The route context carries the screen's scope name for the pushed auth new-flow route.
        val routeAction = router.push(
            SparRoute.KDAuthNewFlow,
            RouteContext(AgreementScreenNewFlow.NEW_FLOW_AGREEMENT_SCOPE_NAME)
        )
        // The state is returned unchanged, and navigation is left to the callback.
        return previousState to {
            routeAction()
            null
        }
    }


    override fun processCancel(
        previousState: AgreementScreenNewFlow.ViewState,
        action: AgreementNewFlowScreenAction.Cancel
    ): Pair<AgreementScreenNewFlow.ViewState, () -> AgreementNewFlowScreenAction?> {
        // As with accept, popTo only prepares the navigation, and the callback runs it.
        val routeAction = router.popTo(SparRoute.AuthorizedTabs)
        return previousState to {
            routeAction()
            null
        }
    }

}
