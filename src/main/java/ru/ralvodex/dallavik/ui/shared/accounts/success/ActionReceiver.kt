/*
 * Declares one handler per action type; each takes the previous view state and the action and
 * returns the next state, paired with an optional function that yields a follow-up action or null.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.success

import kotlin.Pair

interface ActionReceiver {
  fun processNoAction(
    previousState: SuccessView.ViewState,
    action: NoAction
  ): Pair<SuccessView.ViewState, (() -> Action?)?>

  fun processCheckChange(
    previousState: SuccessView.ViewState,
    action: CheckChange
  ): Pair<SuccessView.ViewState, (() -> Action?)?>

  fun processCompleteRegistration(
    previousState: SuccessView.ViewState,
    action: CompleteRegistration
  ): Pair<SuccessView.ViewState, (() -> Action?)?>

  fun processUpdateRegisterState(
    previousState: SuccessView.ViewState,
    action: UpdateRegisterState
  ): Pair<SuccessView.ViewState, (() -> Action?)?>
}
