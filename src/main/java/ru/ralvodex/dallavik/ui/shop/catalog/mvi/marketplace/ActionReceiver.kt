/*
 * Declares one reduce method per ScreenAction subtype, and ActionsReducer calls the matching
 * method once it knows the action's type. Each method receives the previous state and the already
 * narrowed action. The next-action producer in the returned pair is nullable, and when present it
 * may itself return null.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.MarketPlaceScreen.ViewState

/**
 * Handles reduce logic for each screen action.
 * Each method returns the new ViewState paired with a producer of the next action.
 */
interface ActionReceiver {
                fun processBackPressed(previousState: ViewState, action: ScreenAction.BackPressed): Pair<ViewState, (() -> ScreenAction?)?> 
                fun processRefresh(previousState: ViewState, action: ScreenAction.Refresh): Pair<ViewState, (() -> ScreenAction?)?> 
                fun processServiceSelected(previousState: ViewState, action: ScreenAction.ServiceSelected): Pair<ViewState, (() -> ScreenAction?)?> 
                fun processCatalogState(previousState: ViewState, action: ScreenAction.CatalogState): Pair<ViewState, (() -> ScreenAction?)?> 
                fun processServices(previousState: ViewState, action: ScreenAction.Services): Pair<ViewState, (() -> ScreenAction?)?> 
                fun processGOToServiceUnavailable(previousState: ViewState, action: ScreenAction.GOToServiceUnavailable): Pair<ViewState, (() -> ScreenAction?)?> 
}
