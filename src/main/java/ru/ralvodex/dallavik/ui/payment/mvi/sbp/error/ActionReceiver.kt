/*
 * Callback the reducer invokes for Close, returning the next state and a deferred command.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbp.error

interface ActionReceiver {
  fun processClose(
    previousState: SbpErrorScreen.ViewState,
    action: Close
  ): Pair<SbpErrorScreen.ViewState, () -> Action?>
}
