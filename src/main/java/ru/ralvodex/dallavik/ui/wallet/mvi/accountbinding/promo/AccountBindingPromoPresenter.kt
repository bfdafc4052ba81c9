/*
 * Drives the promo screen by mapping the view's close and next streams to ScreenAction values.
 * Every action goes through ActionsReducer and back into this class as its ActionReceiver. Both
 * handlers return the state unchanged, plus a side effect that runs a route command (close to
 * KDAccount, next to KDBindAccount) and yields no further action. The initial state reads all four
 * texts from DynamicResourceReader once, with loading off and the main button enabled. No handler
 * here changes those flags.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo

import io.reactivex.Observable

import kotlin.Pair

import javax.inject.Inject

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds.AUTH_BANK_LINK_BUTTON
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds.AUTH_BANK_LINK_DESCRIPTION
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds.AUTH_BANK_LINK_MORE
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds.AUTH_BANK_LINK_TITLE
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo.AccountBindingPromoScreen.TextOnScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo.AccountBindingPromoScreen.View
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo.AccountBindingPromoScreen.ViewState

class AccountBindingPromoPresenter @Inject constructor(
    private val router: Router<Route, RouteContext>,
    private val dynamicResourceReader: DynamicResourceReader,
    schedulers: AppSchedulers
) : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * Each Unit emission maps to a fixed action object, so repeated clicks produce repeated
     * identical actions.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> =
        listOf(
            intent(AccountBindingPromoScreen.View::onCloseButton)
                .map { ScreenAction.CloseButton },
            intent(AccountBindingPromoScreen.View::onNextButton)
                .map { ScreenAction.NextButton }
        )

    /**
     * Built during construction with this presenter as receiver; the Builder only stores the
     * reference, and the callbacks run later from reduce.
     */
    private val actionsReducer =
        ActionsReducer.Builder()
            .receiver(this)
            .build()

    /**
     * Delegates to the reducer; its non-null side-effect lambda fits the nullable slot this
     * signature allows.
     */
    override fun reduceViewState(
        previousState: ViewState,
        action: ScreenAction
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        actionsReducer.reduce(previousState, action)

    override fun processCloseButton(
        previousState: ViewState,
        action: ScreenAction.CloseButton
    ): Pair<ViewState, () -> ScreenAction?> {
        // push returns a command that is invoked only within the side-effect lambda below.
        val routeCommand = router.push(SparRoute.KDAccount)
        // runs the route command and yields no follow-up action
        return previousState to {
            routeCommand()
            null
        }
    }

    override fun processNextButton(
        previousState: ViewState,
        action: ScreenAction.NextButton
    ): Pair<ViewState, () -> ScreenAction?> {
        // Same shape as the close handler, but targets KDBindAccount; isLoading stays false since
        // the state is returned as is.
        val routeCommand = router.push(SparRoute.KDBindAccount)
        // runs the route command and yields no follow-up action
        return previousState to {
            routeCommand()
            null
        }
    }

    /**
     * Texts are read once when the state is created, so later changes in the dynamic resources are
     * not picked up by this code.
     */
    override fun createInitialState(): ViewState =
        ViewState(
            isLoading = false,
            isMainButtonEnabled = true,
            textsOnScreen =
            TextOnScreen(
                title = dynamicResourceReader.getTextById(AUTH_BANK_LINK_TITLE),
                description = dynamicResourceReader.getTextById(AUTH_BANK_LINK_DESCRIPTION),
                footer = dynamicResourceReader.getTextById(AUTH_BANK_LINK_MORE),
                button = dynamicResourceReader.getTextById(AUTH_BANK_LINK_BUTTON)
            )
        )
}
