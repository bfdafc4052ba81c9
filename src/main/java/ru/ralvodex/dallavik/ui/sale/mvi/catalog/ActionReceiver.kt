/*
 * Declares the handlers that ActionsReducer calls. Each handler takes the previous catalog state
 * and one action, and returns the next state together with an optional producer of a follow-up
 * action.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.catalog

interface ActionReceiver {

    fun processOnBackPressed(
        previousState: PromotionCatalogScreen.ViewState,
        action: ScreenAction.OnBackPressed
    ): Pair<PromotionCatalogScreen.ViewState, (() -> ScreenAction?)?>


    fun processPromotionCatalogState(
        previousState: PromotionCatalogScreen.ViewState,
        action: ScreenAction.PromotionCatalogState
    ): Pair<PromotionCatalogScreen.ViewState, (() -> ScreenAction?)?>
}
