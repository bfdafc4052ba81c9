/*
 * Runs a help page shown in a web view and keeps its State. View events become actions, and each
 * action is reduced to a new State plus an optional command. Page starts and finishes both lead to
 * PageChanged, where three known URLs become in-app navigation instead of being shown. Load and
 * SSL errors end in an Error action that replaces the page with a message, and Retry reloads the
 * help page only when connectivityService reports a connection.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.help

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.help.ShopHelpScreen.State
import ru.ralvodex.dallavik.ui.shop.mvi.help.ShopHelpScreen.View

class ShopHelpPresenter @Inject constructor(
        private val router: Router<SparRoute, RouteContext>,
        schedulers: AppSchedulers,
        val connectivityService: ConnectivityService,
        private val resourceReader: ResourceReader
) : BaseDispatchingMviPresenter<View, State, Action>(schedulers),
        ActionReceiver {

    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    /**
     * onReceivedError carries no data, so connectivity is read as the event arrives and stored in
     * ReceivedError for processReceivedError to choose a message from.
     */
    override fun createIntents(): List<Observable<out Action>> = listOf(
            intent(View::onPageStarted).map(::PageStarted),
            intent(View::onPageFinished).map(::PageFinished),
            intent(View::onReceivedError)
                    .map { connectivityService.isConnected() }
                    .map(::ReceivedError),
            intent(View::onReceivedSslError).map { ReceivedSslError },
            intent(View::onRetry).map { Retry }
    )

    override fun createInitialState() = State()

    /**
     * Both page events pair the new state with a command from actionCommand carrying PageChanged,
     * so URL interception is handled only in processPageChanged.
     */
    override fun processPageStarted(previousState: State, action: PageStarted) =
            previousState.copy(isLoading = true, isContent = true) to actionCommand(PageChanged(action.url))

    override fun processPageFinished(previousState: State, action: PageFinished) =
            previousState.copy(isLoading = false) to actionCommand(PageChanged(action.url))

    // Some pages are not shown in the web view but lead to in-app navigation
    override fun processPageChanged(previousState: State, action: PageChanged) = when (action.url) {
        SHOP_CATALOG_URL -> {
            // The router call builds the navigation now, but it runs only when the returned
            // command is executed; that command returns null and the state is left unchanged.
            val navigation = router.pop()
            previousState to { navigation(); null }
        }
        ORDERS_HISTORY_URL -> {
            val navigation = router.push(SparRoute.ShopOrdersHistory)
            previousState to { navigation(); null }
        }
        MAIL_CHAT_URL -> {
            val navigation = router.push(SparRoute.AuthorizedSendMessage())
            previousState to { navigation(); null }
        }
        else -> previousState.copy(url = action.url) to null
    }

    override fun processReceivedError(previousState: State, action: ReceivedError) =
            previousState to actionCommand(Error(when {
                // For example, an error while offline gives the no-internet text, and one while
                // connected gives the unknown-error text.
                !action.isConnected -> resourceReader.getString(R.string.no_internet_error)
                else -> resourceReader.getString(R.string.ui_error_mapper_unknown_error)
            }))

    /**
     * Clearing url and isContent hides the page behind the error text until a retry made while
     * online.
     */
    override fun processError(previousState: State, action: Error) =
            previousState.copy(
                    url = null,
                    isLoading = false,
                    isContent = false,
                    isError = true,
                    error = action.error
            ) to null

    override fun processRetry(previousState: State, action: Retry) =
            if (!connectivityService.isConnected()) previousState to null
            else previousState.copy(
                    url = RETRY_URL,
                    isLoading = true,
                    isContent = false,
                    isError = false,
                    error = ""
            ) to null

    override fun processReceivedSslError(previousState: State, action: ReceivedSslError) =
            previousState to actionCommand(Error(resourceReader.getString(R.string.ssl_error)))

    override fun reduceViewState(previousState: State, action: Action) = actionsReducer.reduce(previousState, action)

    private companion object {

        private const val SHOP_CATALOG_URL = "https://grocery.example/catalog/"
        private const val MAIL_CHAT_URL = "https://members.example/shop/mobile/feedback"
        private const val ORDERS_HISTORY_URL = "https://members.example/shop/mobile/order_history"
        private const val RETRY_URL = "https://members.example/shop/help"
    }
}
