/*
 * Declares one handler per ScreenAction subtype, and ActionsReducer.reduce calls each one with the
 * current state and the action. Every handler returns a Pair whose first element becomes the next
 * SetsScreen.ViewState and whose second is an optional lambda. A null lambda means no follow-up,
 * and a lambda may itself return null when it yields no ScreenAction.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

import kotlin.Pair

interface ActionReceiver {
    /**
     * OnAttached is a singleton with no data, so the result can depend only on previousState.
     */
    fun processOnAttached(
        previousState: SetsScreen.ViewState,
        action: OnAttached
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The action's saleId is the only input besides the previous state.
     */
    fun processOpenDetails(
        previousState: SetsScreen.ViewState,
        action: OpenDetails
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Receives the PromotionItem that the Favourite action wraps.
     */
    fun processFavourite(
        previousState: SetsScreen.ViewState,
        action: Favourite
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateSet(
        previousState: SetsScreen.ViewState,
        action: UpdateSet
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateCollection(
        previousState: SetsScreen.ViewState,
        action: UpdateCollection
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdatePromoItems(
        previousState: SetsScreen.ViewState,
        action: UpdatePromoItems
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?>

    fun processOnLoggedIn(
        previousState: SetsScreen.ViewState,
        action: OnLoggedIn
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The action carries the sales as an LceStateGeneric with String as its second type argument.
     */
    fun processPublishSales(
        previousState: SetsScreen.ViewState,
        action: PublishSales
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateLce(
        previousState: SetsScreen.ViewState,
        action: UpdateLce
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?>

    fun processRefreshAction(
        previousState: SetsScreen.ViewState,
        action: RefreshAction
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?>

    fun processClearFav(
        previousState: SetsScreen.ViewState,
        action: ClearFav
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?>

    fun processAnalyticsScroll(
        previousState: SetsScreen.ViewState,
        action: AnalyticsScroll
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?>

    fun processBackClicked(
        previousState: SetsScreen.ViewState,
        action: BackClicked
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?>

}
