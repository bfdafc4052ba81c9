/*
 * Runs a web-page screen as an MVI loop. View events from createIntents become actions,
 * reduceViewState hands each one to a reducer built with this presenter as its receiver, and each
 * process override returns the next state plus an optional command. The state starts out loading
 * params.startUrl, with the error texts read once from dynamicResourceReader. Load and SSL errors
 * leave the state as it is and return a command carrying an Error action with a chosen message.
 * processError then builds the error state.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.Command
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.ui.card.mvi.R

class RaltalixPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    private val params: RaltalixScreen.Params,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    internal val connectivityService: ConnectivityService,
    private val router: Router<Route, RouteContext>
) : BaseDispatchingMviPresenter<RaltalixScreen.View, RaltalixScreen.ViewState, ScreenActions>(appSchedulers),
    ActionReceiver {

    /**
     * Built with this presenter as receiver, so the process overrides below are what turn each
     * action into a new state.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun reduceViewState(
        previousState: RaltalixScreen.ViewState,
        action: ScreenActions
    ): Pair<RaltalixScreen.ViewState, Command<ScreenActions>?> {
        return actionsReducer.reduce(previousState, action)
    }

    /**
     * The error texts are read only here, and later states copy errorItem along, so they are never
     * re-read during the screen's life.
     */
    override fun createInitialState(): RaltalixScreen.ViewState {
        val errorItem = RaltalixScreen.ErrorItem(
            errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
            errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
            errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
        )

        // It starts in loading with no content and no error, so the view can begin loading the
        // start URL at once.
        return RaltalixScreen.ViewState(
            url = params.startUrl,
            uri = null,
            isError = false,
            error = "",
            isLoading = true,
            isContent = false,
            errorItem = errorItem
        )
    }

    /**
     * Each view stream becomes one action type; the page strings and the clicked Uri go into the
     * action, and unit events map to singleton actions.
     */
    override fun createIntents(): List<Observable<out ScreenActions>> {
        return listOf(
            intent { it.onCloseClicked() }.map { CloseClicked },
            intent { it.onRetry() }.map { Retry },
            intent { it.onReceivedError() }
                .map { connectivityService.isConnected() }
                .map { ReceivedError(it) },
            intent { it.onPageStarted() }.map { PageStarted(it) },
            intent { it.onPageFinished() }.map { PageFinished(it) },
            intent { it.onNewsClicked() }.map { NewsClicked(it) },
            intent { it.onUriClear() }.map { UriClear },
            intent { it.onReceivedSslError() }.map { ReceivedSslError }
        )
    }

    override fun processCloseClicked(
        previousState: RaltalixScreen.ViewState,
        action: CloseClicked
    ): Pair<RaltalixScreen.ViewState, Command<ScreenActions>?> {
        // The state is left unchanged; closing happens only through the command built from
        // router.pop().
        val closeScreenCommand = command<ScreenActions>(block = router.pop())
        return previousState to closeScreenCommand
    }

    override fun processRetry(
        previousState: RaltalixScreen.ViewState,
        action: Retry
    ): Pair<RaltalixScreen.ViewState, Command<ScreenActions>?> {
        // When offline, retry is a no-op: the state stays the same and no command is returned, so
        // the error view stays shown.
        return if (connectivityService.isConnected().not()) {
            previousState to null
        } else {
            // This resets every field to its createInitialState value except errorItem, which is
            // kept, so retry reloads params.startUrl from scratch.
            val withStartUrl = previousState.copy(
                url = params.startUrl,
                uri = null,
                isError = false,
                error = "",
                isLoading = true,
                isContent = false
            )
            withStartUrl to null
        }
    }

    override fun processPageStarted(
        previousState: RaltalixScreen.ViewState,
        action: PageStarted
    ): Pair<RaltalixScreen.ViewState, Command<ScreenActions>?> {
        // isContent becomes true as soon as a page starts, so content can show while isLoading is
        // still true.
        val withLoading = previousState.copy(
            isLoading = true,
            isContent = true
        )
        return withLoading to null
    }

    override fun processPageFinished(
        previousState: RaltalixScreen.ViewState,
        action: PageFinished
    ): Pair<RaltalixScreen.ViewState, Command<ScreenActions>?> {
        // url is cleared once a page finishes, so the state holds a start URL only between a start
        // or retry and the first finished page.
        val loadingCompleted = previousState.copy(
            url = null,
            isLoading = false
        )
        return loadingCompleted to null
    }

    override fun processNewsClicked(
        previousState: RaltalixScreen.ViewState,
        action: NewsClicked
    ): Pair<RaltalixScreen.ViewState, Command<ScreenActions>?> {
        val withOpenedNues = previousState.copy(
            uri = action.uri
        )
        return withOpenedNues to null
    }

    override fun processUriClear(
        previousState: RaltalixScreen.ViewState,
        action: UriClear
    ): Pair<RaltalixScreen.ViewState, Command<ScreenActions>?> {
        // This undoes processNewsClicked by setting uri back to null.
        val withOpenedNues = previousState.copy(
            uri = null
        )
        return withOpenedNues to null
    }

    override fun processError(
        previousState: RaltalixScreen.ViewState,
        action: Error
    ): Pair<RaltalixScreen.ViewState, Command<ScreenActions>?> {
        // The error state drops url and content and stops loading, so only a later Retry sets url
        // back to params.startUrl.
        val withError = previousState.copy(
            url = null,
            isError = true,
            error = action.error,
            isLoading = false,
            isContent = false
        )
        return withError to null
    }

    override fun processReceivedError(
        previousState: RaltalixScreen.ViewState,
        action: ReceivedError
    ): Pair<RaltalixScreen.ViewState, Command<ScreenActions>?> {
        // For example, isConnected true gives the unknown-error text and false gives the
        // no-internet text.
        val errorMessage = when (action.isConnected) {
            true -> resourceReader.getString(R.string.ui_error_mapper_unknown_error)
            false -> resourceReader.getString(R.string.no_internet_error_refresh_page)
        }
        // The state is kept here; the Error action in the command is what processError uses to set
        // the error fields.
        return previousState to actionCommand(Error(errorMessage))
    }

    override fun processReceivedSslError(
        previousState: RaltalixScreen.ViewState,
        action: ReceivedSslError
    ): Pair<RaltalixScreen.ViewState, Command<ScreenActions>?> {
        return previousState to actionCommand(Error(resourceReader.getString(R.string.ssl_error)))
    }
}
