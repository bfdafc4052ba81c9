/*
 * Handles a close action, returning the next state and an optional follow-up.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.successloyalty

interface ActionReceiver {
  fun processCloseScreen(
    previousState: SuccessScreen.ViewState,
    action: CloseScreen
  ): Pair<SuccessScreen.ViewState, (() -> ScreenAction?)?>
}
