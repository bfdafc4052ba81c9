/*
 * Declares the shared-cart screen's state transitions, with one method per ScreenAction subtype.
 * Each method gets the state before the action and the action itself, and returns a ResultedState.
 * ActionsReducer.reduce picks the method by the action's runtime type, so an implementation writes
 * only per-action logic and never inspects the action type itself. There is no default body, so
 * every method must be implemented, even for actions that leave the state as it was. Adding a
 * ScreenAction subtype means adding a method here and a branch in ActionsReducer.reduce.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartScreen.ViewState

interface ActionReceiver {
  /**
   * Each method takes its own action subtype, so the handler can read that subtype's fields
   * without casting.
   */
  public fun processCloseButtonClicked(previousState: ViewState, action: ScreenAction.CloseButtonClicked): ResultedState

  public fun processSelectAllCheckboxChanged(previousState: ViewState,
      action: ScreenAction.SelectAllCheckboxChanged): ResultedState

  public fun processProductCheckboxChanged(previousState: ViewState,
      action: ScreenAction.ProductCheckboxChanged): ResultedState

  public fun processConfirmButton(previousState: ViewState, action: ScreenAction.ConfirmButton):
      ResultedState

  public fun processShoppingCartLiveUpdated(previousState: ViewState,
      action: ScreenAction.ShoppingCartLiveUpdated): ResultedState

  public fun processShoppingCartLoadingUpdated(previousState: ViewState,
      action: ScreenAction.ShoppingCartLoadingUpdated): ResultedState

  public fun processContentLoadingState(previousState: ViewState,
      action: ScreenAction.ContentLoadingState): ResultedState

  public fun processSyncProducts(previousState: ViewState, action: ScreenAction.SyncProducts):
      ResultedState

  public fun processSharedCartState(previousState: ViewState, action: ScreenAction.SharedCartState):
      ResultedState

  public fun processSharedCartContent(previousState: ViewState,
      action: ScreenAction.SharedCartContent): ResultedState

  public fun processSharedCartOptionDialog(previousState: ViewState,
      action: ScreenAction.SharedCartOptionDialog): ResultedState

  /**
   * The age-restriction dialog has three separate outcomes: positive, negative and dismissed. A
   * dismissal reaches its own method and must be handled apart from a negative answer.
   */
  public fun processAgeRestrictionDialogPositiveButton(previousState: ViewState,
      action: ScreenAction.AgeRestrictionDialogPositiveButton): ResultedState

  public fun processAgeRestrictionDialogNegativeButton(previousState: ViewState,
      action: ScreenAction.AgeRestrictionDialogNegativeButton): ResultedState

  public fun processAgeRestrictionDialogDismissed(previousState: ViewState,
      action: ScreenAction.AgeRestrictionDialogDismissed): ResultedState

  /**
   * For the delivery-restriction dialog, only positive and negative handlers are declared, and
   * there is no dismissal action.
   */
  public fun processDeliveryRestrictionDialogPositiveButton(previousState: ViewState,
      action: ScreenAction.DeliveryRestrictionDialogPositiveButton): ResultedState

  public fun processDeliveryRestrictionDialogNegativeButton(previousState: ViewState,
      action: ScreenAction.DeliveryRestrictionDialogNegativeButton): ResultedState

  /**
   * The shared-cart option dialog likewise declares only positive and negative handlers.
   */
  public fun processSharedCartOptionDialogPositiveButton(previousState: ViewState,
      action: ScreenAction.SharedCartOptionDialogPositiveButton): ResultedState

  public fun processSharedCartOptionDialogNegativeButton(previousState: ViewState,
      action: ScreenAction.SharedCartOptionDialogNegativeButton): ResultedState

  public fun processInformationDialogDismissed(previousState: ViewState,
      action: ScreenAction.InformationDialogDismissed): ResultedState

  public fun processCartItemsUpdateState(previousState: ViewState,
      action: ScreenAction.CartItemsUpdateState): ResultedState

  public fun processOverloadItemsState(previousState: ViewState,
      action: ScreenAction.OverloadItemsState): ResultedState
}
