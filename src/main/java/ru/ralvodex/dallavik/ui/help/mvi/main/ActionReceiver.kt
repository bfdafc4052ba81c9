/*
 * Declares one handler per help-screen action. Each takes the previous view state and returns the
 * next state, paired with an optional function yielding a follow-up ScreenAction.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main

interface ActionReceiver {
  fun processCall(previousState: HelpScreen.ViewState, action: Call): Pair<HelpScreen.ViewState, (() -> ScreenAction?)?>
  fun processWriteMessage(previousState: HelpScreen.ViewState, action: WriteMessage): Pair<HelpScreen.ViewState, (() -> ScreenAction?)?>
  fun processShowAboutApp(previousState: HelpScreen.ViewState, action: ShowAboutApp): Pair<HelpScreen.ViewState, (() -> ScreenAction?)?>
  fun processDeeplinkEvent(previousState: HelpScreen.ViewState, action: DeeplinkEvent): Pair<HelpScreen.ViewState, (() -> ScreenAction?)?>
}
