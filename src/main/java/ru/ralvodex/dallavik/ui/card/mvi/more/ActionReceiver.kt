/*
 * Declares one handler for each more-screen action type. Each handler takes the previous view
 * state and the action, and returns the next state paired with an optional deferred producer of a
 * follow-up action. ActionsReducer picks the handler by the action's runtime type, so a new action
 * subtype needs a method here and a branch there.
 */
package ru.ralvodex.dallavik.ui.card.mvi.more

interface ActionReceiver {

  fun processPageStarted(previousState: MoreScreen.ViewState, action: PageStarted): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?>

  fun processPageFinished(previousState: MoreScreen.ViewState, action: PageFinished): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?>

  fun processReceivedError(previousState: MoreScreen.ViewState, action: ReceivedError): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?>

  fun processReceivedSslError(previousState: MoreScreen.ViewState, action: ReceivedSslError): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?>

  fun processError(previousState: MoreScreen.ViewState, action: Error): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?>

  fun processRetry(previousState: MoreScreen.ViewState, action: Retry): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?>

  fun processCloseClicked(previousState: MoreScreen.ViewState, action: CloseClicked): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?>

  fun processWebViewClicked(previousState: MoreScreen.ViewState, action: WebViewClicked): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?>
}
