/*
 * Declares one handler per screen action: each takes the previous ViewState and the action and
 * returns the next state paired with an optional deferred producer of a follow-up action.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.tabs

import ru.ralvodex.dallavik.ui.shops.mvi.tabs.MapTabsScreen.ViewState

/**
 * Plugged into ActionsReducer.Builder.receiver, which calls these methods by action type.
 */
interface ActionReceiver {

    fun processOpenTab(
        previousState: ViewState,
        action: OpenTab
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processOpenFilter(
        previousState: ViewState,
        action: OpenFilter
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processBackPressed(
        previousState: ViewState,
        action: BackPressed
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processDeeplinkEvent(
        previousState: ViewState,
        action: DeeplinkEvent
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processUpdateLceState(
        previousState: ViewState,
        action: UpdateLceState
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processShopSaved(
        previousState: ViewState,
        action: ShopSaved
    ): Pair<ViewState, (() -> ScreenAction?)?>
}
