/*
 * Declares one handler per screen action, and ActionsReducer routes each action here by its type.
 * Every handler takes the previous ViewState and returns the next state paired with an optional
 * lambda that may produce a further ScreenActions.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix

import kotlin.Pair
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixScreen.ViewState

interface ActionReceiver {
  /**
   * The second element of the pair may be null, and the lambda may itself return null, so callers
   * must handle both levels of absence.
   */
  fun processPageStarted(previousState: ViewState, action: PageStarted): Pair<ViewState, (() -> ScreenActions?)?>

  fun processPageFinished(previousState: ViewState, action: PageFinished): Pair<ViewState, (() -> ScreenActions?)?>

  fun processReceivedError(previousState: ViewState, action: ReceivedError): Pair<ViewState, (() -> ScreenActions?)?>

  fun processReceivedSslError(previousState: ViewState, action: ReceivedSslError): Pair<ViewState, (() -> ScreenActions?)?>

  fun processError(previousState: ViewState, action: Error): Pair<ViewState, (() -> ScreenActions?)?>

  fun processRetry(previousState: ViewState, action: Retry): Pair<ViewState, (() -> ScreenActions?)?>

  fun processCloseClicked(previousState: ViewState, action: CloseClicked): Pair<ViewState, (() -> ScreenActions?)?>

  fun processNewsClicked(previousState: ViewState, action: NewsClicked): Pair<ViewState, (() -> ScreenActions?)?>

  fun processUriClear(previousState: ViewState, action: UriClear): Pair<ViewState, (() -> ScreenActions?)?>
}
