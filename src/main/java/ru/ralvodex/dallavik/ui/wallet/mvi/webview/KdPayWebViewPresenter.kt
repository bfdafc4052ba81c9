/*
 * Drives a web page screen as an MVI presenter: each View callback stream becomes a ScreenActions
 * value, and reduceViewState hands every action to an ActionsReducer that calls back into the
 * matching process method here. Each process method returns the next ViewState paired with an
 * optional command: null, a router navigation that yields no further action, or an Error action
 * built from a resource string. A web error therefore takes two reductions: ReceivedError or
 * ReceivedSslError chooses the message, then processError sets the error fields. The url is set
 * from params at start and on Retry, and cleared once a page finishes or fails.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.webview

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.webview.ScreenActions.CloseClicked
import ru.ralvodex.dallavik.ui.wallet.mvi.webview.ScreenActions.Error
import ru.ralvodex.dallavik.ui.wallet.mvi.webview.ScreenActions.PageFinished
import ru.ralvodex.dallavik.ui.wallet.mvi.webview.ScreenActions.PageStarted
import ru.ralvodex.dallavik.ui.wallet.mvi.webview.ScreenActions.ReceivedError
import ru.ralvodex.dallavik.ui.wallet.mvi.webview.ScreenActions.ReceivedSslError
import ru.ralvodex.dallavik.ui.wallet.mvi.webview.ScreenActions.Retry

class KdPayWebViewPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val router: Router<Route, RouteContext>,
    private val connectivityService: ConnectivityService,
    private val params: KdPayWebViewScreen.Params
) : BaseDispatchingMviPresenter<KdPayWebViewScreen.View, KdPayWebViewScreen.ViewState, ScreenActions>(
    appSchedulers
), ActionReceiver {

    /**
     * Built with this presenter as its receiver, so actions reduced through it come back to the
     * process methods below.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * ReceivedError samples connectivity when the error arrives, not when it is reduced, so the
     * chosen message reflects the connection at that moment.
     */
    override fun createIntents(): List<Observable<out ScreenActions>> {
        return listOf(
            intent(KdPayWebViewScreen.View::onCloseClicked)
                .map { CloseClicked },
            intent(KdPayWebViewScreen.View::onPageStarted)
                .map { PageStarted(it) },
            intent(KdPayWebViewScreen.View::onPageFinished)
                 .map { PageFinished(it) },
            intent(KdPayWebViewScreen.View::onReceivedError)
                .map { ReceivedError(connectivityService.isConnected()) },
            intent(KdPayWebViewScreen.View::onReceivedSslError)
                .map { ReceivedSslError },
            intent(KdPayWebViewScreen.View::onRetry)
                .map { Retry }
        )
    }

    /**
     * Starts loading params.url with no content shown; the error item texts are read once here and
     * copied into every later state.
     */
    override fun createInitialState(): KdPayWebViewScreen.ViewState {
        return KdPayWebViewScreen.ViewState(
            url = params.url,
            isError = false,
            error = "",
            isLoading = true,
            isContent = false,
            intent = SingleEvent(null),
            errorItem = KdPayWebViewScreen.ErrorItem(
                errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
                errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
                errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
            )
        )
    }

    override fun reduceViewState(
        previousState: KdPayWebViewScreen.ViewState,
        action: ScreenActions
    ): Pair<KdPayWebViewScreen.ViewState, (() -> ScreenActions?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun processCloseClicked(
        previousState: KdPayWebViewScreen.ViewState,
        action: CloseClicked
    ): Pair<KdPayWebViewScreen.ViewState, (() -> ScreenActions?)?> {
        // The pop command is only created here; navigation happens when the returned lambda runs,
        // and that lambda returns null so no follow-up action follows.
        val popCommand = router.pop()
        return previousState to { popCommand(); null }
    }

    override fun processPageStarted(
        previousState: KdPayWebViewScreen.ViewState,
        action: PageStarted
    ): Pair<KdPayWebViewScreen.ViewState, (() -> ScreenActions?)?> {
        // Matched by exact string equality, so the same address with a query string or a trailing
        // slash falls through to the other branches.
        val feedBackUrls = arrayOf("https://club.example/shop/mobile/feedback")
        return when {
            // A feedback page opens the message route instead and leaves the state unchanged, so
            // the view's loading flags do not change for it.
            feedBackUrls.contains(action.url) -> {
                val pushCommand = router.push(SparRoute.AuthorizedSendMessage())
                previousState to { pushCommand(); null }
            }
            // A link such as "tel:123" is passed whole into a Phone intent; the "mailto:" branch
            // does the same with an Email intent, and any other url resets the intent to
            // SingleEvent(null).
            action.url.startsWith("tel:") -> previousState.copy(
                isLoading = true,
                isContent = true,
                intent = SingleEvent(KdPayWebViewScreen.SystemIntent.Phone(action.url))
            ) to null
            action.url.startsWith("mailto:") -> previousState.copy(
                isLoading = true,
                isContent = true,
                intent = SingleEvent(KdPayWebViewScreen.SystemIntent.Email(action.url))
            ) to null
            else -> previousState.copy(
                isLoading = true,
                isContent = true,
                intent = SingleEvent(null)
            ) to null
        }
    }

    override fun processPageFinished(
        previousState: KdPayWebViewScreen.ViewState,
        action: PageFinished
    ): Pair<KdPayWebViewScreen.ViewState, (() -> ScreenActions?)?> {
        // Clearing url means the state no longer names a page to load; only processRetry sets it
        // again from params.
        return previousState.copy(
            url = null,
            isLoading = false
        ) to null
    }

    override fun processReceivedError(
        previousState: KdPayWebViewScreen.ViewState,
        action: ReceivedError
    ): Pair<KdPayWebViewScreen.ViewState, (() -> ScreenActions?)?> {
        // For example, isConnected false gives no_internet_error_refresh_page; any error while
        // connected gives the generic unknown error text.
        val errorMessageId = when {
            !action.isConnected -> R.string.no_internet_error_refresh_page
            else -> R.string.ui_error_mapper_unknown_error
        }

        // The state is left as is; the Error action produced by the command is what switches the
        // screen to its error state.
        return previousState to actionCommand(Error(resourceReader.getString(errorMessageId)))
    }

    override fun processReceivedSslError(
        previousState: KdPayWebViewScreen.ViewState,
        action: ReceivedSslError
    ): Pair<KdPayWebViewScreen.ViewState, (() -> ScreenActions?)?> {
        return previousState to actionCommand(Error(resourceReader.getString(R.string.ssl_error)))
    }

    override fun processRetry(
        previousState: KdPayWebViewScreen.ViewState,
        action: Retry
    ): Pair<KdPayWebViewScreen.ViewState, (() -> ScreenActions?)?> {
        // While offline a retry changes nothing, so the error state and its message stay on
        // screen.
        if (!connectivityService.isConnected())
            return previousState to null

        // Restores the initial loading values but keeps the current intent and errorItem.
        return previousState.copy(
            url = params.url,
            isError = false,
            error = "",
            isContent = false,
            isLoading = true
        ) to null
    }

    override fun processError(
        previousState: KdPayWebViewScreen.ViewState,
        action: Error
    ): Pair<KdPayWebViewScreen.ViewState, (() -> ScreenActions?)?> {
        // Hides content and stops loading even if a page was partly shown.
        return previousState.copy(
            url = null,
            isError = true,
            error = action.error,
            isLoading = false,
            isContent = false
        ) to null
    }

}
