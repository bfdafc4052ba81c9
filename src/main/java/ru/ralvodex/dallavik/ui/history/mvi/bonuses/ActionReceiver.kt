/*
 * Declares one handler per screen action, and ActionsReducer dispatches to these handlers. Each
 * takes the previous ViewState and the action, and returns the next ViewState paired with an
 * optional function that can yield a follow-up ScreenAction.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses

import ru.ralvodex.dallavik.ui.history.mvi.bonuses.BonusesHistoryScreen.ViewState

interface ActionReceiver {
	/**
	 * A null second element means the action triggers nothing further; when the function is
	 * present, it may itself still return null for no action.
	 */
	fun processRefreshBonusesHistoryList(previousState: ViewState, action: RefreshBonusesHistoryList): Pair<ViewState, (() -> ScreenAction?)?>
	fun processUpdateBonusesHistory(previousState: ViewState, action: UpdateBonusesHistory): Pair<ViewState, (() -> ScreenAction?)?>
	fun processUpdateLceState(previousState: ViewState, action: UpdateLceState): Pair<ViewState, (() -> ScreenAction?)?>
	fun processUpdateFilter(previousState: ViewState, action: UpdateFilter): Pair<ViewState, (() -> ScreenAction?)?>
	fun processDeeplinkEvent(previousState: ViewState, action: DeeplinkEvent): Pair<ViewState, (() -> ScreenAction?)?>
	fun processUpdateBonusesHistoryState(previousState: ViewState, action: UpdateBonusesHistoryState): Pair<ViewState, (() -> ScreenAction?)?>
	fun processErrorButtonClicked(previousState: ViewState, action: ErrorButtonClicked): Pair<ViewState, (() -> ScreenAction?)?>
	fun processEmptyButtonClicked(previousState: ViewState, action: EmptyButtonClicked): Pair<ViewState, (() -> ScreenAction?)?>
}
