/*
 * Drives an e-receipt web page screen: each view event stream from createIntents is mapped to a
 * ScreenActions value, and reduceViewState hands every action to actionsReducer, which calls back
 * into the matching process method here. Each process method returns the next ViewState plus an
 * optional command, and a command may produce another action, as the web and SSL error handlers do
 * with Error. State starts out loading the receipt URL from SharedParams, and share text stays in
 * state until a ShareClear action resets it.
 */
package ru.ralvodex.dallavik.ui.history.mvi.ereceipt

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
import ru.ralvodex.dallavik.domain.entities.toLocalDateTimeSafe
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleLongDate
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.EReceiptScreen.View
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.EReceiptScreen.ViewState

class EReceiptPresenter @Inject constructor(
  appSchedulers: AppSchedulers,
  private val sharedParams: EReceiptScreen.SharedParams,
  private val resourceReader: ResourceReader,
  private val connectivityService: ConnectivityService,
  private val dynamicResourceReader: DynamicResourceReader,
  private val router: Router<Route, RouteContext>,
  private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<View, ViewState, ScreenActions>(appSchedulers), ActionReceiver {

  override fun createIntents(): List<Observable<out ScreenActions>> {
    return listOf(
      intent { it.onRetry() }.map { Retry },
      intent { it.onCloseClicked() }.map { CloseClicked },
      intent { it.onReceivedError() }.map { ReceivedError(connectivityService.isConnected()) },
      intent { it.onShareClicked() }.map { ShareClicked },
      intent { it.onShareClear() }.map { ShareClear },
      intent { it.onPageStarted() }.map(::PageStarted),
      intent { it.onPageFinished() }.map(::PageFinished),
      intent { it.onReceivedSslError() }.map { ReceivedSslError }
    )
  }

  /**
   * Built with this presenter as the receiver, so reduction dispatches to the process methods of
   * this class.
   */
  private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

  /**
   * Starts in loading mode with the receipt URL set; the three error texts are read once here, and
   * no later action changes errorItem.
   */
  override fun createInitialState(): ViewState =
    ViewState(
      url = sharedParams.eReceiptUrl,
      isContent = false,
      isError = false,
      isLoading = true,
      error = "",
      shareText = null,
      errorItem = EReceiptScreen.ErrorItem(
        errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
        errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
        errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
      )
    )

  override fun reduceViewState(
    previousState: ViewState,
    action: ScreenActions
  ): Pair<ViewState, (() -> ScreenActions?)?> {
    return actionsReducer.reduce(previousState, action)
  }

  override fun processRetry(previousState: ViewState, action: Retry): Pair<ViewState, (() -> ScreenActions?)?> {
    // An offline retry returns the previous state unchanged and issues no command.
    if (!connectivityService.isConnected()) {
      return previousState to null
    }
    // Restores url, which processError clears to null, and returns to loading with the error and
    // content hidden.
    return previousState.copy(
      isError = false,
      error = "",
      isLoading = true,
      isContent = false,
      url = sharedParams.eReceiptUrl
    ) to null
  }

  override fun processCloseClicked(
    previousState: ViewState,
    action: CloseClicked
  ): Pair<ViewState, (() -> ScreenActions?)?> {
    // pop() runs now, during reduction; only the function it returns is deferred into the command,
    // and the command returns null, so it yields no follow-up action.
    val function = router.pop()
    val commandFunction: () -> ScreenActions? = {
      function()
      null
    }

    return previousState to commandFunction
  }

  override fun processShareClicked(
    previousState: ViewState,
    action: ShareClicked
  ): Pair<ViewState, (() -> ScreenActions?)?> {
    analyticsService.sendEvent(Event.EVENT_SHARE_CHEQUE)

    // A null fb or date becomes an empty format argument, so the line is not dropped.
    val fbString = resourceReader.getString(
      R.string.e_receipt_number, sharedParams.fb ?: ""
    )

    val dateString = resourceReader.getString(
      R.string.e_receipt_date,
      sharedParams.date?.toLocalDateTimeSafe().formatAsSimpleLongDate() ?: ""
    )

    // The result is the title, a newline, the number line and the date line with no separator
    // added between them, another newline, then the URL.
    val shareText = resourceReader.getString(R.string.e_receipt_title) +
      "\n" +
      fbString +
      dateString +
      "\n" +
      sharedParams.eReceiptUrl

    return previousState.copy(shareText = shareText) to null
  }

  override fun processShareClear(
    previousState: ViewState,
    action: ShareClear
  ): Pair<ViewState, (() -> ScreenActions?)?> =
    previousState.copy(shareText = null) to null

  /**
   * Content is marked visible as soon as a page starts, while loading stays true until
   * PageFinished.
   */
  override fun processPageStarted(
    previousState: ViewState,
    action: PageStarted
  ): Pair<ViewState, (() -> ScreenActions?)?> =
    previousState.copy(isLoading = true, isContent = true) to null

  override fun processReceivedError(
    previousState: ViewState,
    action: ReceivedError
  ): Pair<ViewState, (() -> ScreenActions?)?> {
    // Being offline when the event arrived gives the no-internet text, otherwise the
    // check-internet text; the Error command then routes into processError.
    val errorRes = if (!action.isConnected) R.string.no_internet_error else R.string.check_internet_error
    return previousState to actionCommand(
      Error(
        error = resourceReader.getString(errorRes)
      )
    )
  }

  override fun processReceivedSslError(
    previousState: ViewState,
    action: ReceivedSslError
  ): Pair<ViewState, (() -> ScreenActions?)?> {
    return previousState to actionCommand(
      Error(
        error = resourceReader.getString(R.string.ssl_error)
      )
    )
  }

  override fun processPageFinished(
    previousState: ViewState,
    action: PageFinished
  ): Pair<ViewState, (() -> ScreenActions?)?> =
    previousState.copy(isLoading = false) to null

  /**
   * Clearing url along with content means a later Retry must restore it from SharedParams.
   */
  override fun processError(previousState: ViewState, action: Error): Pair<ViewState, (() -> ScreenActions?)?> =
    previousState.copy(isError = true, isLoading = false, isContent = false, error = action.error, url = null) to null
}
