/*
 * Declares one handler per screen action; each takes the previous state and its action, returning
 * the next state plus an optional deferred follow-up action.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs

interface ActionReceiver  {

  fun processCheckUpdateResult(
    previousState: State,
    action: CheckUpdateResult
  ): Pair<State, (() -> ScreenAction?)?>

  fun processOpenUrl(
    previousState: State,
    action: OpenUrl
  ): Pair<State, (() -> ScreenAction?)?>

  fun processDeeplinkEvent(
    previousState: State,
    action: DeeplinkEvent
  ): Pair<State, (() -> ScreenAction?)?>

  fun processOpenTab(
    previousState: State,
    action: OpenTab
  ): Pair<State, (() -> ScreenAction?)?>
}
