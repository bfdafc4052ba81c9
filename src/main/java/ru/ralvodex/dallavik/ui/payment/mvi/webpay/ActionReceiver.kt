/*
 * Declares one handler per Action subtype; each takes the previous view state and returns the next
 * state paired with an optional function that may produce a further Action, or null.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.webpay

interface ActionReceiver {
  /**
   * Called by ActionsReducer for every PageStarted action.
   */
  fun processPageStarted(
    previousState: WebPayScreen.ViewState,
    action: PageStarted
  ): Pair<WebPayScreen.ViewState, (() -> Action?)?>

  fun processPageFinished(
    previousState: WebPayScreen.ViewState,
    action: PageFinished
  ): Pair<WebPayScreen.ViewState, (() -> Action?)?>

  fun processReceivedError(
    previousState: WebPayScreen.ViewState,
    action: ReceivedError
  ): Pair<WebPayScreen.ViewState, (() -> Action?)?>

  fun processRetry(
    previousState: WebPayScreen.ViewState,
    action: Retry
  ): Pair<WebPayScreen.ViewState, (() -> Action?)?>

  fun processCheckResultUrl(
    previousState: WebPayScreen.ViewState,
    action: CheckResultUrl
  ): Pair<WebPayScreen.ViewState, (() -> Action?)?>

}
