/*
 * Declares one handler per filter-screen action. Each handler takes the previous view state and
 * the action, and returns a pair: the next state, plus an optional deferred function that may
 * yield a follow-up action. ActionsReducer routes every ScreenAction subtype to the matching
 * method here, so adding an action needs a new method in both places.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter

interface ActionReceiver {
    /**
     * The second element of the pair is null when there is no follow-up, and the function itself
     * may also return null.
     */
    fun processSaveFilter(
        previousState: ShopsFilterScreen.ViewState,
        action: SaveFilter
    ): Pair<ShopsFilterScreen.ViewState, (() -> ScreenAction?)?>

    fun processSelectPartner(
        previousState: ShopsFilterScreen.ViewState,
        action: SelectPartner
    ): Pair<ShopsFilterScreen.ViewState, (() -> ScreenAction?)?>

    fun processDeselectPartner(
        previousState: ShopsFilterScreen.ViewState,
        action: DeselectPartner
    ): Pair<ShopsFilterScreen.ViewState, (() -> ScreenAction?)?>

    fun processRefreshList(
        previousState: ShopsFilterScreen.ViewState,
        action: RefreshList
    ): Pair<ShopsFilterScreen.ViewState, (() -> ScreenAction?)?>

    fun processCloseFilter(
        previousState: ShopsFilterScreen.ViewState,
        action: CloseFilter
    ): Pair<ShopsFilterScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateLceState(
        previousState: ShopsFilterScreen.ViewState,
        action: UpdateLceState
    ): Pair<ShopsFilterScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdatePartners(
        previousState: ShopsFilterScreen.ViewState,
        action: UpdatePartners
    ): Pair<ShopsFilterScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateCheckedPartners(
        previousState: ShopsFilterScreen.ViewState,
        action: UpdateCheckedPartners
    ): Pair<ShopsFilterScreen.ViewState, (() -> ScreenAction?)?>
}
