/*
 * Declares one handler for each ErrorActions case; each takes the current view state and returns
 * the next state, paired with a deferred function that may produce a follow-up action.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.error

import kotlin.Pair

interface ActionReceiver {

  fun processCancel(
    previousState: ErrorScreen.ViewState,
    action: ErrorActions.Cancel
  ): Pair<ErrorScreen.ViewState, () -> ErrorActions?>

  fun processRetry(
    previousState: ErrorScreen.ViewState,
    action: ErrorActions.Retry
  ): Pair<ErrorScreen.ViewState, () -> ErrorActions?>

  fun processWriteUs(
    previousState: ErrorScreen.ViewState,
    action: ErrorActions.WriteUs
  ): Pair<ErrorScreen.ViewState, () -> ErrorActions?>
}
