/*
 * Turns the MoreScreen view's event streams into ScreenActions and folds them into
 * MoreScreen.ViewState. reduceViewState hands each action to an ActionsReducer, which calls the
 * matching process override here. Each override returns the next state plus an optional command; a
 * command may run side effects and return a follow-up action. Errors take two passes: a received
 * error only emits an Error action, and processError then applies it. The initial state points at
 * configApp.loyaltyInfoUrl with loading shown.
 */
package ru.ralvodex.dallavik.ui.card.mvi.more

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.card.mvi.R

class MorePresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val configApp: ConfigApp,
    private val connectivityService: ConnectivityService,
    private val router: Router<Route, RouteContext>,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val deeplinksModel: DeeplinksModel,
    private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<MoreScreen.View, MoreScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * The presenter registers itself as receiver, so the process overrides below handle every
     * action.
     */
    private val reducer = ActionsReducer.Builder().receiver(this).build()

    override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
        intent { it.onCloseClicked() }.map { CloseClicked },
        intent { it.onPageStarted() }.map(::PageStarted),
        intent { it.onPageFinished() }.map(::PageFinished),
        intent { it.onReceivedError() }.map { ReceivedError(connectivityService.isConnected()) },
        intent { it.onReceivedSslError() }.map { ReceivedSslError },
        intent { it.onRetry() }.map { Retry },
        intent { it.onWebViewClicked() }.map(::WebViewClicked)
    )

    // if no internet then start showing no_internet_error
    override fun processReceivedError(
        previousState: MoreScreen.ViewState,
        action: ReceivedError
    ): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?> {
        // For example, if isConnected is false, the no-internet refresh text is chosen; otherwise
        // the unknown-error text is used.
        val errorMessage = if (action.isConnected) R.string.ui_error_mapper_unknown_error
        else R.string.no_internet_error_refresh_page
        // The state is left unchanged here; the command emits Error, and processError builds the
        // error screen from it.
        return previousState to actionCommand(Error(resourceReader.getString(errorMessage)))
    }

    override fun processReceivedSslError(
        previousState: MoreScreen.ViewState,
        action: ReceivedSslError
    ): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to actionCommand(Error(resourceReader.getString(R.string.ssl_error)))
    }

    override fun processError(
        previousState: MoreScreen.ViewState,
        action: Error
    ): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?> {
        // Clearing url keeps renderUrl from loading again, and both the content and the loading
        // indicator are hidden.
        return previousState.copy(
            error = action.error,
            isError = true,
            url = null,
            isContent = false,
            isLoading = false
        ) to null
    }

    override fun processPageFinished(
        previousState: MoreScreen.ViewState,
        action: PageFinished
    ): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?> {
        // isContent is left as PageStarted set it, so the page stays visible once loading ends.
        return previousState.copy(
            isLoading = false,
            url = null
        ) to null
    }

    override fun processPageStarted(
        previousState: MoreScreen.ViewState,
        action: PageStarted
    ): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?> {
        // The WebView is shown as soon as a page starts, with the loading indicator still on.
        return previousState.copy(isLoading = true, isContent = true) to null
    }

    override fun processRetry(
        previousState: MoreScreen.ViewState,
        action: Retry
    ): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?> {
        // While offline, retry leaves the error state as it is.
        if (!connectivityService.isConnected()) return previousState to null
        // Setting the URL again makes renderUrl reload the page, with content hidden until
        // PageStarted.
        return previousState.copy(
            url = configApp.loyaltyInfoUrl,
            isError = false,
            isContent = false,
            isLoading = true,
            error = ""
        ) to null
    }

    override fun processCloseClicked(
        previousState: MoreScreen.ViewState,
        action: CloseClicked
    ): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?> {
        // pop() runs now and returns a function, which the command calls; its null result means no
        // follow-up action.
        val popped = router.pop()
        return previousState to { popped(); null }
    }

    override fun processWebViewClicked(
        previousState: MoreScreen.ViewState,
        action: WebViewClicked
    ): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?> {
        // The command sends analytics, registers a pending "wallet_fc" deeplink, the same text as
        // the controller's WALLET_TAG, and then returns to the root screen, in that order.
        return previousState to {
            analyticsService.sendEvent(Event.EVENT_KD_PAY_CONNECT_CLICK)
            deeplinksModel.startPending("wallet_fc")
            router.popToRoot()()
            null
        }
    }


    override fun createInitialState(): MoreScreen.ViewState {
        // The error texts are read once, when the initial state is built.
        val errorItem = MoreScreen.ErrorItem(
            errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
            errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
            errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
        )

        // Loading shows and content stays hidden until the first PageStarted arrives.
        return MoreScreen.ViewState(
            url = configApp.loyaltyInfoUrl,
            isError = false,
            error = "",
            isLoading = true,
            isContent = false,
            errorItem = errorItem
        )
    }

    override fun reduceViewState(
        previousState: MoreScreen.ViewState,
        action: ScreenAction
    ): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?> = reducer.reduce(previousState, action)
}
