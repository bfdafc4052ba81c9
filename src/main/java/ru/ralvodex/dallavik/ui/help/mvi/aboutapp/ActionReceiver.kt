/*
 * Handles the screen's single action, returning the next state plus an optional deferred follow-up
 * action.
 */
package ru.ralvodex.dallavik.ui.help.mvi.aboutapp

import ru.ralvodex.dallavik.ui.help.mvi.aboutapp.AboutAppScreen.ViewState

interface ActionReceiver {
  fun processInfoItemClicked(
      previousState: ViewState,
      action: InfoItemClicked
  ): Pair<ViewState, (() -> ScreenAction?)?>
}
