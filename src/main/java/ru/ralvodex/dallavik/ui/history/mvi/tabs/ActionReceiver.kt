/*
 * Declares one handler per screen action. Each handler takes the previous view state and the
 * action, and returns the next state plus an optional function that may produce a follow-up
 * action.
 */
package ru.ralvodex.dallavik.ui.history.mvi.tabs

interface ActionReceiver {
    fun processOpenTab(previousState: HistoryTabsScreen.ViewState, action: OpenTab): Pair<HistoryTabsScreen.ViewState, (() -> ScreenAction?)?>

    fun processOpenFilter(previousState: HistoryTabsScreen.ViewState, action: OpenFilter): Pair<HistoryTabsScreen.ViewState, (() -> ScreenAction?)?>

    fun processDeeplinkEvent(previousState: HistoryTabsScreen.ViewState, action: DeeplinkEvent): Pair<HistoryTabsScreen.ViewState, (() -> ScreenAction?)?>
}
