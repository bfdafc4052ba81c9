/*
 * Handles GoToNext, returning the new state plus an optional follow-up action producer.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen

interface ActionReceiver {

  fun processGoToNext(
    previousState: DefaultScreen.ViewState,
    action: GoToNext
  ): Pair<DefaultScreen.ViewState, (() -> ScreenAction?)?>
}
