/*
 * Declares one handler per welcome-screen action. Each takes the previous view state and the
 * action, and returns the new state plus an optional deferred producer of a follow-up action.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.welcome

interface ActionReceiver {
  fun processShowOnboardins(previousState: WelcomeScreen.ViewState, action: ShowOnboardins): Pair<WelcomeScreen.ViewState, (() -> ScreenAction?)?>
  fun processUpdateDynamicTexts(previousState: WelcomeScreen.ViewState, action: UpdateDynamicTexts): Pair<WelcomeScreen.ViewState, (() -> ScreenAction?)?>
  fun processShowPhoneAuth(previousState: WelcomeScreen.ViewState, action: ShowPhoneAuth): Pair<WelcomeScreen.ViewState, (() -> ScreenAction?)?>
  fun processShowVkAuth(previousState: WelcomeScreen.ViewState, action: ShowVkAuth): Pair<WelcomeScreen.ViewState, (() -> ScreenAction?)?>
}
