/*
 * Declares the shipping screen's reducer logic as one method per action type, which ActionsReducer
 * calls from its dispatch. Each method receives the state before the action and the action already
 * narrowed to its type. It returns a pair: the next ViewState and an optional function whose
 * result, possibly null, is a further Action. An implementation returns the next state even when
 * nothing changes, and null as the second value when the action leads to nothing more.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen.ViewState

internal interface ActionReceiver {
  /**
   * All methods share this shape; the first value of the returned pair becomes the screen state,
   * and the second is either null or a function producing the next action, which may itself be
   * null.
   */
  fun processFormSubmitted(previousState: ViewState, action: FormSubmitted): Pair<ViewState, (() -> Action?)?>

  fun processProgressFormUpdated(previousState: ViewState, action: ProgressFormUpdated): Pair<ViewState, (() -> Action?)?>

  fun processValidateForm(previousState: ViewState, action: ValidateForm): Pair<ViewState, (() -> Action?)?>

  /**
   * The shipping method, date and time choosers each have an Open method plus Selected and
   * Dismissed counterparts below. Any state an implementation sets when opening a chooser has to
   * be handled in both outcomes.
   */
  fun processOpenShippingMethodChooser(previousState: ViewState, action: OpenShippingMethodChooser): Pair<ViewState, (() -> Action?)?>

  fun processAddAddress(previousState: ViewState, action: AddAddress): Pair<ViewState, (() -> Action?)?>

  fun processChangeFlat(previousState: ViewState, action: ChangeFlat): Pair<ViewState, (() -> Action?)?>

  fun processChangeFloor(previousState: ViewState, action: ChangeFloor): Pair<ViewState, (() -> Action?)?>

  fun processChangeEntrance(previousState: ViewState, action: ChangeEntrance): Pair<ViewState, (() -> Action?)?>

  fun processChooseFromPreviousAddress(previousState: ViewState, action: ChooseFromPreviousAddress): Pair<ViewState,
      (() -> Action?)?>

  fun processOpenDateChooser(previousState: ViewState, action: OpenDateChooser): Pair<ViewState, (() -> Action?)?>

  fun processOpenTimeChooser(previousState: ViewState, action: OpenTimeChooser): Pair<ViewState, (() -> Action?)?>

  fun processShippingMethodDialogSelected(previousState: ViewState, action: ShippingMethodDialogSelected): Pair<ViewState,
      (() -> Action?)?>

  fun processShippingMethodDialogDismissed(previousState: ViewState, action: ShippingMethodDialogDismissed):
      Pair<ViewState, (() -> Action?)?>

  fun processDateDialogSelected(previousState: ViewState, action: DateDialogSelected): Pair<ViewState, (() -> Action?)?>

  fun processDateDialogDismissed(previousState: ViewState, action: DateDialogDismissed): Pair<ViewState, (() -> Action?)?>

  fun processTimeDialogSelected(previousState: ViewState, action: TimeDialogSelected): Pair<ViewState, (() -> Action?)?>

  fun processTimeDialogDismissed(previousState: ViewState, action: TimeDialogDismissed): Pair<ViewState, (() -> Action?)?>

  /**
   * ShoppingCartLiveUpdated and ShoppingCartUpdated are distinct action types with separate
   * methods, so a change to how cart data enters the state has to be made in both.
   */
  fun processShoppingCartLiveUpdated(previousState: ViewState, action: ShoppingCartLiveUpdated): Pair<ViewState,
      (() -> Action?)?>

  fun processShoppingCartUpdated(previousState: ViewState, action: ShoppingCartUpdated): Pair<ViewState, (() -> Action?)?>

  fun processShippingMethodsUpdated(previousState: ViewState, action: ShippingMethodsUpdated): Pair<ViewState, (() -> Action?)?>

  fun processLoadStateUpdated(previousState: ViewState, action: LoadStateUpdated): Pair<ViewState, (() -> Action?)?>

  fun processShippingDatesUpdated(previousState: ViewState, action: ShippingDatesUpdated): Pair<ViewState, (() -> Action?)?>

  fun processShippingDateTimeLoading(previousState: ViewState, action: ShippingDateTimeLoading): Pair<ViewState, (() -> Action?)?>

  fun processNextClicked(previousState: ViewState, action: NextClicked): Pair<ViewState, (() -> Action?)?>

  fun processHistoryAddressesDialogSelected(previousState: ViewState, action: HistoryAddressesDialogSelected):
      Pair<ViewState, (() -> Action?)?>

  fun processHistoryAddressesDialogDismissed(previousState: ViewState, action: HistoryAddressesDialogDismissed):
      Pair<ViewState, (() -> Action?)?>

  fun processAddressHistoryUpdated(previousState: ViewState, action: AddressHistoryUpdated): Pair<ViewState, (() -> Action?)?>

  fun processShopChooserClicked(previousState: ViewState, action: ShopChooserClicked): Pair<ViewState, (() -> Action?)?>

  fun processNewsErrorClear(previousState: ViewState, action: NewsErrorClear): Pair<ViewState, (() -> Action?)?>

  fun processRefresh(previousState: ViewState, action: Refresh): Pair<ViewState, (() -> Action?)?>

  fun processUnavailableProductsNeedDelete(previousState: ViewState, action: UnavailableProductsNeedDelete): Pair<ViewState,
      (() -> Action?)?>

  fun processAlcoholProductsNeedDelete(previousState: ViewState, action: AlcoholProductsNeedDelete): Pair<ViewState,
      (() -> Action?)?>

  fun processUnavailableProductsDismissed(previousState: ViewState, action: UnavailableProductsDismissed):
      Pair<ViewState, (() -> Action?)?>

  fun processGoToShoppingCartClicked(previousState: ViewState, action: GoToShoppingCartClicked): Pair<ViewState,
      (() -> Action?)?>

  fun processMinPriceConfirmed(previousState: ViewState, action: MinPriceConfirmed): Pair<ViewState, (() -> Action?)?>

  fun processUnavailableProductsDeleted(previousState: ViewState, action: UnavailableProductsDeleted): Pair<ViewState,
      (() -> Action?)?>

  /**
   * A new Action subtype needs both a method here and a branch in ActionsReducer.reduce; the
   * exhaustive when there fails to compile until that branch exists.
   */
  fun processAlcoholProductsDeleted(previousState: ViewState, action: AlcoholProductsDeleted): Pair<ViewState, (() -> Action?)?>
}
