/*
 * Declares one reducer step per list-screen action. Each method takes the previous
 * ShopsListScreen.ViewState and its action, and returns the next state paired with an optional
 * lambda that may yield another ScreenAction. ActionsReducer routes each action to the matching
 * method here.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list

interface ActionReceiver {

  /**
   * The second element is nullable at two levels: the lambda may be absent, or it may be present
   * and return no action.
   */
  fun processUpdateLceState(
    previousState: ShopsListScreen.ViewState,
    action: UpdateLceState
  ): Pair<ShopsListScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateShops(
    previousState: ShopsListScreen.ViewState,
    action: UpdateShops
  ): Pair<ShopsListScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateLocation(
    previousState: ShopsListScreen.ViewState,
    action: UpdateLocation
  ): Pair<ShopsListScreen.ViewState, (() -> ScreenAction?)?>

  fun processShowShopDetails(
    previousState: ShopsListScreen.ViewState,
    action: ShowShopDetails
  ): Pair<ShopsListScreen.ViewState, (() -> ScreenAction?)?>

  fun processRefreshShopList(
    previousState: ShopsListScreen.ViewState,
    action: RefreshShopList
  ): Pair<ShopsListScreen.ViewState, (() -> ScreenAction?)?>

  fun processApplyShopsFilter(
    previousState: ShopsListScreen.ViewState,
    action: ApplyShopsFilter
  ): Pair<ShopsListScreen.ViewState, (() -> ScreenAction?)?>

  fun processSaveSelectedShop(
    previousState: ShopsListScreen.ViewState,
    action: SaveSelectedShop
  ): Pair<ShopsListScreen.ViewState, (() -> ScreenAction?)?>
}
