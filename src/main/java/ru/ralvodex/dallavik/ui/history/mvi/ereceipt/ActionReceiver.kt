/*
 * Declares one handler per e-receipt screen action, and ActionsReducer sends each incoming action
 * to the matching method. Every handler takes the previous view state and its action. It returns a
 * pair: the next view state, and an optional function that, when present, yields a follow-up
 * action or null.
 */
package ru.ralvodex.dallavik.ui.history.mvi.ereceipt

import kotlin.Pair

/**
 * The reducer calls these methods by concrete action type. Adding an action therefore means adding
 * a method here and a branch in ActionsReducer.reduce.
 */
interface ActionReceiver {
  fun processCloseClicked(
    previousState: EReceiptScreen.ViewState,
    action: CloseClicked
  ): Pair<EReceiptScreen.ViewState, (() -> ScreenActions?)?>
  fun processError(
    previousState: EReceiptScreen.ViewState,
    action: Error
  ): Pair<EReceiptScreen.ViewState, (() -> ScreenActions?)?>
  fun processPageFinished(
    previousState: EReceiptScreen.ViewState,
    action: PageFinished
  ): Pair<EReceiptScreen.ViewState, (() -> ScreenActions?)?>
  fun processPageStarted(
    previousState: EReceiptScreen.ViewState,
    action: PageStarted
  ): Pair<EReceiptScreen.ViewState, (() -> ScreenActions?)?>
  fun processReceivedError(
    previousState: EReceiptScreen.ViewState,
    action: ReceivedError
  ): Pair<EReceiptScreen.ViewState, (() -> ScreenActions?)?>
  fun processReceivedSslError(
    previousState: EReceiptScreen.ViewState,
    action: ReceivedSslError
  ): Pair<EReceiptScreen.ViewState, (() -> ScreenActions?)?>
  fun processRetry(
    previousState: EReceiptScreen.ViewState,
    action: Retry
  ): Pair<EReceiptScreen.ViewState, (() -> ScreenActions?)?>
  fun processShareClear(
    previousState: EReceiptScreen.ViewState,
    action: ShareClear
  ): Pair<EReceiptScreen.ViewState, (() -> ScreenActions?)?>
  fun processShareClicked(
    previousState: EReceiptScreen.ViewState,
    action: ShareClicked
  ): Pair<EReceiptScreen.ViewState, (() -> ScreenActions?)?>
}
