/*
 * Declares one handler per details-screen action. Each handler takes the previous state and the
 * action, and returns the next state paired with an optional lambda. That lambda may produce a
 * follow-up ScreenAction. ActionsReducer picks the handler by action type.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.details

import kotlin.Pair

interface ActionReceiver {
    fun processUpdateLceState(
        previousState: ShopDetailsScreen.ViewState,
        action: UpdateLceState
    ): Pair<ShopDetailsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateShop(
        previousState: ShopDetailsScreen.ViewState,
        action: UpdateShop
    ): Pair<ShopDetailsScreen.ViewState, (() -> ScreenAction?)?>

    fun processShopRating(
        previousState: ShopDetailsScreen.ViewState,
        action: ShopRating
    ): Pair<ShopDetailsScreen.ViewState, (() -> ScreenAction?)?>

    fun processShopReview(
        previousState: ShopDetailsScreen.ViewState,
        action: ShopReview
    ): Pair<ShopDetailsScreen.ViewState, (() -> ScreenAction?)?>

    fun processBackPressed(
        previousState: ShopDetailsScreen.ViewState,
        action: BackPressed
    ): Pair<ShopDetailsScreen.ViewState, (() -> ScreenAction?)?>

    fun processCallClicked(
        previousState: ShopDetailsScreen.ViewState,
        action: CallClicked
    ): Pair<ShopDetailsScreen.ViewState, (() -> ScreenAction?)?>

    fun processBuildRoute(
        previousState: ShopDetailsScreen.ViewState,
        action: BuildRoute
    ): Pair<ShopDetailsScreen.ViewState, (() -> ScreenAction?)?>
}
