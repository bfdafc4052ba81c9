/*
 * Declares one handler per screen action. Each handler takes the previous view state and its
 * action, and returns the next state paired with an optional function that can yield a follow-up
 * ScreenAction, or null for none. ActionsReducer calls the handler that matches the action's type,
 * so implementations own every state transition.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home

/**
 * Implementations must supply every handler, because none has a default body here.
 */
interface ActionReceiver {
  fun processBack(previousState: GamingScreen.ViewState, action: Back): Pair<GamingScreen.ViewState, (() -> ScreenAction?)?>

  fun processGameSelected(previousState: GamingScreen.ViewState, action: GameSelected): Pair<GamingScreen.ViewState, (() -> ScreenAction?)?>

  fun processGames(previousState: GamingScreen.ViewState, action: Games): Pair<GamingScreen.ViewState, (() -> ScreenAction?)?>

  fun processGamingActivityStarted(previousState: GamingScreen.ViewState, action: GamingActivityStarted): Pair<GamingScreen.ViewState, (() -> ScreenAction?)?>

  fun processGotoTickets(previousState: GamingScreen.ViewState, action: GotoTickets): Pair<GamingScreen.ViewState, (() -> ScreenAction?)?>

  fun processNoAction(previousState: GamingScreen.ViewState, action: NoAction): Pair<GamingScreen.ViewState, (() -> ScreenAction?)?>

  fun processRefreshIntent(previousState: GamingScreen.ViewState, action: RefreshIntent): Pair<GamingScreen.ViewState, (() -> ScreenAction?)?>

  fun processReturnFromGamingActivity(previousState: GamingScreen.ViewState, action: ReturnFromGamingActivity): Pair<GamingScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateGamesState(previousState: GamingScreen.ViewState, action: UpdateGamesState): Pair<GamingScreen.ViewState, (() -> ScreenAction?)?>
}
