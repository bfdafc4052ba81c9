/*
 * Declares one handler per map-screen action, which ActionsReducer calls with the previous
 * ViewState and the matched action. Each handler returns the next ViewState paired with an
 * optional function that may produce a follow-up action, or null for none. UpdateLceState,
 * UpdateLocation and UpdateShops here resolve to types in this map package, since nothing imports
 * the list-package classes of the same names.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

interface ActionReceiver {
  /**
   * For object actions such as this one the parameter is always the singleton, so it carries no
   * data.
   */
  fun processApplyShopsFilter(previousState: MapScreen.ViewState, action: ApplyShopsFilter)
    : Pair<MapScreen.ViewState, (() -> ScreenAction?)?>

  fun processAskForMapPermission(previousState: MapScreen.ViewState, action: AskForMapPermission)
    : Pair<MapScreen.ViewState, (() -> ScreenAction?)?>

  fun processHideShopCard(previousState: MapScreen.ViewState, action: HideShopCard)
    : Pair<MapScreen.ViewState, (() -> ScreenAction?)?>

  fun processMapPermissionAsked(previousState: MapScreen.ViewState, action: MapPermissionAsked)
    : Pair<MapScreen.ViewState, (() -> ScreenAction?)?>

  fun processMyLocationOnMapChanged(previousState: MapScreen.ViewState, action: MyLocationOnMapChanged)
    : Pair<MapScreen.ViewState, (() -> ScreenAction?)?>

  fun processOpenSelectedShopDetails(previousState: MapScreen.ViewState, action: OpenSelectedShopDetails)
    : Pair<MapScreen.ViewState, (() -> ScreenAction?)?>

  fun processSaveSelectedShop(previousState: MapScreen.ViewState, action: SaveSelectedShop)
    : Pair<MapScreen.ViewState, (() -> ScreenAction?)?>

  fun processShowShopCard(previousState: MapScreen.ViewState, action: ShowShopCard)
    : Pair<MapScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateLceState(previousState: MapScreen.ViewState, action: UpdateLceState)
    : Pair<MapScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateLocation(previousState: MapScreen.ViewState, action: UpdateLocation)
    : Pair<MapScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateShops(previousState: MapScreen.ViewState, action: UpdateShops)
    : Pair<MapScreen.ViewState, (() -> ScreenAction?)?>
}
