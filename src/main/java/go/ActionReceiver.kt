/*
 * Declares one handler per action, each returning the next view state and an optional function
 * that yields a follow-up action.
 */
package go

import go.GoPaymentResultScreen.ViewState

interface ActionReceiver {
  fun processFirstButtonClicked(
    previousState: ViewState,
    action: FirstButtonClicked
  ): Pair<ViewState, (() -> Action?)?>
  fun processSecondButtonClicked(
    previousState: ViewState,
    action: SecondButtonClicked
  ): Pair<ViewState, (() -> Action?)?>
}
