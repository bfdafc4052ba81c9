/*
 * Declares one handler per screen action for the detail pager. Each handler receives the previous
 * view state and the action. It returns the next state, paired with an optional function that can
 * produce a follow-up action or null.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details.pager

interface ActionReceiver {

  /**
   * ActionsReducer calls this for the ClearLink action.
   */
  fun processClearLink(
      previousState: DetailPagerScreen.ViewState, action: ClearLink): Pair<DetailPagerScreen.ViewState, (() -> ScreenAction?)?>

  fun processFavoriteClicked(
      previousState: DetailPagerScreen.ViewState, action: FavoriteClicked): Pair<DetailPagerScreen.ViewState, (() -> ScreenAction?)?>

  fun processPageSwiped(
      previousState: DetailPagerScreen.ViewState, action: PageSwiped): Pair<DetailPagerScreen.ViewState, (() -> ScreenAction?)?>

  fun processSharedClicked(
      previousState: DetailPagerScreen.ViewState, action: SharedClicked): Pair<DetailPagerScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateAuth(
      previousState: DetailPagerScreen.ViewState, action: UpdateAuth): Pair<DetailPagerScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateSales(
      previousState: DetailPagerScreen.ViewState, action: UpdateSales): Pair<DetailPagerScreen.ViewState, (() -> ScreenAction?)?>
}
