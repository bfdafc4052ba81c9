/*
 * Declares one handler per screen action of the purchase history screen, and ActionsReducer picks
 * the handler by the action's type. Each handler takes the state before the action plus the action
 * itself. It returns the next ViewState paired with an optional function which, when present, may
 * yield a follow-up ScreenAction or null.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

import ru.ralvodex.dallavik.ui.history.mvi.purchases.PurchaseHistoryScreen.ViewState

/**
 * Returning null as the second element of the pair means no follow-up function at all.
 */
interface ActionReceiver {
    fun processIsProfileFilled(
        previousState: ViewState,
        action: IsProfileFilled
    ): Pair<ViewState, (() -> ScreenAction?)?>

    /**
     * GotoProfile, GotoDetails, ErrorButtonClicked and EmptyButtonClicked are singleton objects
     * with no data, so these handlers have only the previous state to work from.
     */
    fun processGotoProfile(previousState: ViewState, action: GotoProfile): Pair<ViewState, (() -> ScreenAction?)?>

    fun processGotoDetails(previousState: ViewState, action: GotoDetails): Pair<ViewState, (() -> ScreenAction?)?>

    fun processErrorButtonClicked(
        previousState: ViewState,
        action: ErrorButtonClicked
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processEmptyButtonClicked(
        previousState: ViewState,
        action: EmptyButtonClicked
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processRefreshPurchaseHistoryList(
        previousState: ViewState,
        action: RefreshPurchaseHistoryList
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processUpdateLceState(previousState: ViewState, action: UpdateLceState): Pair<ViewState, (() -> ScreenAction?)?>

    fun processUpdateFilter(previousState: ViewState, action: UpdateFilter): Pair<ViewState, (() -> ScreenAction?)?>

    fun processShowPurchaseDetails(
        previousState: ViewState,
        action: ShowPurchaseDetails
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processUpdatePurchaseHistory(
        previousState: ViewState,
        action: UpdatePurchaseHistory
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processUpdatePurchaseHistoryState(
        previousState: ViewState,
        action: UpdatePurchaseHistoryState
    ): Pair<ViewState, (() -> ScreenAction?)?>

    /**
     * Gets the DeeplinkData wrapped by DeeplinkEvent.
     */
    fun processDeeplinkEvent(
        previousState: ViewState,
        action: DeeplinkEvent
    ): Pair<ViewState, (() -> ScreenAction?)?>
}
