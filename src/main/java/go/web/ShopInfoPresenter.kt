/*
 * Shows a shop page in a web view and turns its events into screen state. createIntents maps each
 * view callback to an action, and reduceViewState passes every action to a reducer whose receiver
 * is this presenter, so the matching process method returns the next state plus an optional
 * follow-up. Load and SSL failures leave the state as it is and emit an Error action, which
 * processError then turns into the error screen. Retry reloads the start page only while a
 * connection is available.
 */
package go.web

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

class ShopInfoPresenter @Inject constructor(
    private val router: Router<SparRoute, RouteContext>,
    schedulers: AppSchedulers,
    private val params: ShopInfoScreen.Params,
    internal val connectivityService: ConnectivityService,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader
) : BaseDispatchingMviPresenter<ShopInfoScreen.View, ShopInfoScreen.State, Action>(schedulers),
    ActionReceiver {

    private val reducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * The connectivity check runs when the error event arrives, not later in the reducer. The
     * extra map widens ReceivedError to Action so the list's element type lines up.
     */
    override fun createIntents(): List<Observable<out Action>> = listOf(
        intent(ShopInfoScreen.View::onPageStarted).map { PageStarted(url = it) },
        intent(ShopInfoScreen.View::onPageFinished).map { PageFinished(url = it) },
        intent(ShopInfoScreen.View::onReceivedError)
            .map { ReceivedError(isConnected = connectivityService.isConnected()) }
            .map<Action> { it },
        intent(ShopInfoScreen.View::onReceivedSslError)
            .map { ReceivedSslError },
        intent(ShopInfoScreen.View::onRetry)
            .map { Retry }
    )

    /**
     * Clears url and isLoading along with setting the error, so a later Retry has to set the start
     * URL again.
     */
    override fun processError(
        previousState: ShopInfoScreen.State,
        action: Error
    ): Pair<ShopInfoScreen.State, (() -> Action?)?> =
        previousState.copy(
            url = null,
            isError = true,
            error = action.error,
            isLoading = false
        ) to null

    /**
     * Changes only the loading flag, so an error shown earlier stays visible.
     */
    override fun processPageFinished(
        previousState: ShopInfoScreen.State,
        action: PageFinished
    ): Pair<ShopInfoScreen.State, (() -> Action?)?> =
        previousState.copy(isLoading = false) to null

    override fun processPageStarted(
        previousState: ShopInfoScreen.State,
        action: PageStarted
    ): Pair<ShopInfoScreen.State, (() -> Action?)?> {
        // Branches are tried in order. Contact URLs must match an entry exactly, so a trailing
        // slash or query string falls through to else. The prefix tests are case-sensitive.
        return when {
            // the contact page is opened as a native screen instead of in the web view
            action.url in CONTACT_PAGE_URLS -> {
                // The state is left unchanged and the route push runs as the follow-up command.
                previousState to command(router.push(SparRoute.AuthorizedSendMessage()))
            }
            action.url.startsWith("tel:") -> {
                // The whole URL, prefix included, goes into the intent. For example, "tel:+123"
                // becomes Phone("tel:+123").
                previousState.copy(intent = SingleEvent(ShopInfoScreen.SystemIntent.Phone(action.url))) to null
            }

            action.url.startsWith("mailto:") -> {
                previousState.copy(intent = SingleEvent(ShopInfoScreen.SystemIntent.Email(action.url))) to null
            }

            else -> previousState to null
        }
    }

    /**
     * The message is chosen by the isConnected value captured in createIntents. When connected,
     * the generic unknown-error text is used; when offline, the no-internet text.
     */
    override fun processReceivedError(
        previousState: ShopInfoScreen.State,
        action: ReceivedError
    ): Pair<ShopInfoScreen.State, (() -> Action?)?> =
        previousState to actionCommand(
            Error(
                if (action.isConnected) {
                    resourceReader.getString(R.string.ui_error_mapper_unknown_error)
                } else {
                    resourceReader.getString(R.string.no_internet_error)
                }
            )
        )

    override fun processReceivedSslError(
        previousState: ShopInfoScreen.State,
        action: ReceivedSslError
    ): Pair<ShopInfoScreen.State, (() -> Action?)?> =
        previousState to actionCommand(Error(resourceReader.getString(R.string.ssl_error)))

    /**
     * While offline, Retry does nothing and the error screen stays.
     */
    override fun processRetry(
        previousState: ShopInfoScreen.State,
        action: Retry
    ): Pair<ShopInfoScreen.State, (() -> Action?)?> =
        if (connectivityService.isConnected().not()) {
            previousState to null
        } else {
            // Restores the start URL that processError set to null, and resets the error fields
            // before loading.
            previousState.copy(
                url = params.startUrl,
                isError = false,
                error = "",
                isLoading = true
            ) to null
        }

    /**
     * The error title, description and button text are read once here. Later copies keep this
     * errorItem.
     */
    override fun createInitialState(): ShopInfoScreen.State = ShopInfoScreen.State(
        url = params.startUrl,
        errorItem = ShopInfoScreen.ErrorItem(
            errorTitle = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE
            ),
            errorDescription = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION
            ),
            errorButtonText = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON
            )
        )
    )

    override fun reduceViewState(
        previousState: ShopInfoScreen.State,
        action: Action
    ): Pair<ShopInfoScreen.State, (() -> Action?)?> {
        return reducer.reduce(previousState, action)
    }

    companion object {
        private val CONTACT_PAGE_URLS = arrayOf(
            "https://shop.example/profile/contact",
            "https://dev.shop.example/profile/contact"
        )
    }
}
