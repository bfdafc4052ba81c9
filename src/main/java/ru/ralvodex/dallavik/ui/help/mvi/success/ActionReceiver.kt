/*
 * Handles NoAction for the reducer, returning the next state and an optional follow-up.
 */
package ru.ralvodex.dallavik.ui.help.mvi.success

interface ActionReceiver {
  fun processNoAction(previousState: SuccessScreen.ViewState, action: NoAction): Pair<SuccessScreen.ViewState, (() -> ScreenAction?)?>
}
