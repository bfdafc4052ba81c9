/*
 * Declares one handler per web view screen action. Each handler takes the previous view state and
 * the action, and returns the next state paired with an optional lambda. When that lambda is
 * present, it produces a follow-up action or null.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.webview

/**
 * ActionsReducer calls exactly one of these methods for each incoming action, chosen by the
 * action's subtype. An implementation therefore holds all the state logic for the screen.
 */
interface ActionReceiver {
    fun processCloseClicked(
        previousState: KdPayWebViewScreen.ViewState,
        action: ScreenActions.CloseClicked
    ): Pair<KdPayWebViewScreen.ViewState, (() -> ScreenActions?)?>

    fun processError(
        previousState: KdPayWebViewScreen.ViewState,
        action: ScreenActions.Error
    ): Pair<KdPayWebViewScreen.ViewState, (() -> ScreenActions?)?>

    fun processPageFinished(
        previousState: KdPayWebViewScreen.ViewState,
        action: ScreenActions.PageFinished
    ): Pair<KdPayWebViewScreen.ViewState, (() -> ScreenActions?)?>

    fun processPageStarted(
        previousState: KdPayWebViewScreen.ViewState,
        action: ScreenActions.PageStarted
    ): Pair<KdPayWebViewScreen.ViewState, (() -> ScreenActions?)?>

    fun processReceivedError(
        previousState: KdPayWebViewScreen.ViewState,
        action: ScreenActions.ReceivedError
    ): Pair<KdPayWebViewScreen.ViewState, (() -> ScreenActions?)?>

    fun processReceivedSslError(
        previousState: KdPayWebViewScreen.ViewState,
        action: ScreenActions.ReceivedSslError
    ): Pair<KdPayWebViewScreen.ViewState, (() -> ScreenActions?)?>

    fun processRetry(
        previousState: KdPayWebViewScreen.ViewState,
        action: ScreenActions.Retry
    ): Pair<KdPayWebViewScreen.ViewState, (() -> ScreenActions?)?>
}
