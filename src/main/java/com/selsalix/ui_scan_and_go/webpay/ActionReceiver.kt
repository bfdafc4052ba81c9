/*
 * Declares one handler for each action type of the web pay screen. Each handler takes the previous
 * ViewState and its action, and returns the next state paired with an optional follow-up.
 * ActionsReducer calls exactly one of these handlers for every action it reduces.
 */
package com.selsalix.ui_scan_and_go.webpay

import com.selsalix.ui_scan_and_go.webpay.ScanGoWebPayScreen.ViewState

interface ActionReceiver {

  /**
   * When the lambda in the pair is present, it yields a further Action or null.
   */
  fun processPageStarted(
    previousState: ViewState,
    action: PageStarted
  ): Pair<ViewState, (() -> Action?)?>

  fun processPageFinished(
    previousState: ViewState,
    action: PageFinished
  ): Pair<ViewState, (() -> Action?)?>

  fun processReceivedError(
    previousState: ViewState,
    action: ReceivedError
  ): Pair<ViewState, (() -> Action?)?>

  fun processRetry(previousState: ViewState, action: Retry): Pair<ViewState, (() -> Action?)?>

  fun processGoBack(previousState: ViewState, action: GoBack): Pair<ViewState, (() -> Action?)?>

  fun processCheckOrderStatus(
    previousState: ViewState,
    action: CheckOrderStatus
  ): Pair<ViewState, (() -> Action?)?>

  fun processFetchOrderStatus(
    previousState: ViewState,
    action: FetchOrderStatus
  ): Pair<ViewState, (() -> Action?)?>

  fun processCheckOrderStatusDeferred(
    previousState: ViewState,
    action: CheckOrderStatusDeferred
  ): Pair<ViewState, (() -> Action?)?>
}
