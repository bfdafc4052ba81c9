/*
 * Declares one handler per sale-details screen action. Each takes the previous view state and the
 * action, and returns the next state paired with an optional function that may produce a further
 * action. ActionsReducer calls exactly one of these per reduce call, chosen by the action's type.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details

import kotlin.Pair

interface ActionReceiver {
  /**
   * A null second element in the returned pair means no follow-up function, while a non-null
   * function may itself still return a null action.
   */
  fun processUpdateSale(
      previousState: SaleDetailsScreen.ViewState,
      action: UpdateSale
  ) : Pair<SaleDetailsScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateSaleError(
      previousState: SaleDetailsScreen.ViewState,
      action: UpdateSaleError
  ) : Pair<SaleDetailsScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateHavePurchase(
      previousState: SaleDetailsScreen.ViewState,
      action: UpdateHavePurchase
  ) : Pair<SaleDetailsScreen.ViewState, (() -> ScreenAction?)?>

  fun processActionClick(
      previousState: SaleDetailsScreen.ViewState,
      action: ActionClick
  ) : Pair<SaleDetailsScreen.ViewState, (() -> ScreenAction?)?>

  fun processProfileLoaded(
      previousState: SaleDetailsScreen.ViewState,
      action: ProfileLoaded
  ) : Pair<SaleDetailsScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateFavourite(
      previousState: SaleDetailsScreen.ViewState,
      action: UpdateFavourite
  ) : Pair<SaleDetailsScreen.ViewState, (() -> ScreenAction?)?>

  fun processDeeplinkEvent(
      previousState: SaleDetailsScreen.ViewState,
      action: DeeplinkEvent
  ) : Pair<SaleDetailsScreen.ViewState, (() -> ScreenAction?)?>
}
