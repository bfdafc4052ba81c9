/*
 * Declares one handler per screen action, which ActionsReducer calls by action type. Each handler
 * gets the previous view state and returns the next one. It also returns an optional deferred
 * function that may produce a follow-up action.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus

interface ActionReceiver {
  /**
   * Adding an Action subclass needs a matching method here and a branch in ActionsReducer.
   */
  fun processPaymentStatusResult(
    previousState: SbpPaymentStatusScreen.ViewState,
    action: PaymentStatusResult,
  ): Pair<SbpPaymentStatusScreen.ViewState, (() -> Action?)?>

  fun processBack(
    previousState: SbpPaymentStatusScreen.ViewState,
    action: Back
  ): Pair<SbpPaymentStatusScreen.ViewState, (() -> Action?)?>

  fun processCheckStatus(
    previousState: SbpPaymentStatusScreen.ViewState,
    action: CheckStatus
  ): Pair<SbpPaymentStatusScreen.ViewState, (() -> Action?)?>

  fun processNewsErrorShown(
    previousState: SbpPaymentStatusScreen.ViewState,
    action: NewsErrorShown
  ): Pair<SbpPaymentStatusScreen.ViewState, (() -> Action?)?>
}
