/*
 * Declares the handlers behind the product card reducer. ActionsReducer matches each ScreenAction
 * by type and calls the one method here declared for that subtype, passing the current ViewState
 * and the action already narrowed to that subtype. Every method returns the next ViewState paired
 * with an optional function that can produce a further ScreenAction. All transition logic lives in
 * implementations of this interface, and ActionsReducer only forwards to them. Adding a
 * ScreenAction subtype therefore needs a method here and a branch there.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

interface ActionReceiver {
  /**
   * All handlers share one contract. They take the state as it stood before this action and return
   * the reducer's result for it. The outer null on the second element means no follow-up function
   * is supplied at all, while the inner nullable return lets a supplied function decide at call
   * time to yield nothing.
   */
  fun processProductDetailsUpdated(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.ProductDetailsUpdated
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processProductDetailsState(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.ProductDetailsState
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  /**
   * Count and weight are separate action types, so each direction of the switch gets its own
   * handler instead of one handler branching on a Boolean.
   */
  fun processSwitchedToCount(previousState: GoProductCardScreen.ViewState,
                             action: ScreenAction.SwitchedToCount): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processSwitchedToWeight(previousState: GoProductCardScreen.ViewState,
                              action: ScreenAction.SwitchedToWeight): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processBackPressed(previousState: GoProductCardScreen.ViewState,
                         action: ScreenAction.BackPressed): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processCartItemChanged(previousState: GoProductCardScreen.ViewState, action: ScreenAction.CartItemChanged):
    Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  /**
   * Increment and decrement are handled apart from ProductAddToCart and ProductNavigateToCart, so
   * quantity changes and the add or navigate step each get their own next state.
   */
  fun processProductQuantityIncremented(previousState: GoProductCardScreen.ViewState,
                                        action: ScreenAction.ProductQuantityIncremented):
    Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processProductAddToCart(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.ProductAddToCart
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processProductNavigateToCart(previousState: GoProductCardScreen.ViewState,
                                        action: ScreenAction.ProductNavigateToCart):
    Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processProductQuantityDecremented(previousState: GoProductCardScreen.ViewState,
                                        action: ScreenAction.ProductQuantityDecremented):
    Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processReload(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.Reload
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  /**
   * Three cart-related actions (live update, loading and plain update) each have their own
   * handler. A change to cart handling may need edits in more than one of them.
   */
  fun processShoppingCartLiveUpdated(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.ShoppingCartLiveUpdated
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processSyncProducts(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.SyncProducts
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processShoppingCartLoading(previousState: GoProductCardScreen.ViewState,
                                 action: ScreenAction.ShoppingCartLoading): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processImageFocused(previousState: GoProductCardScreen.ViewState, action: ScreenAction.ImageFocused):
    Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processSetFavoriteState(previousState: GoProductCardScreen.ViewState, action: ScreenAction.SetFavoriteState):
    Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processFavoriteButton(previousState: GoProductCardScreen.ViewState, action: ScreenAction.FavoriteButton):
    Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processShareButton(previousState: GoProductCardScreen.ViewState, action: ScreenAction.ShareButton):
    Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processRecommendedProduct(previousState: GoProductCardScreen.ViewState, action: ScreenAction.RecommendedProduct):
    Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  /**
   * Address selection is spread over the following handlers: picking from saved addresses, the
   * shipping-address list and its load states, search input, suggestions and the dismissals of
   * each dialog.
   */
  fun processChangeAddress(previousState: GoProductCardScreen.ViewState, action: ScreenAction.ChangeAddress):
    Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processAddressSelected(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.AddressSelected
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processShippingAddressesState(previousState: GoProductCardScreen.ViewState, action: ScreenAction.ShippingAddressesState):
    Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processShippingAddresses(previousState: GoProductCardScreen.ViewState, action: ScreenAction.ShippingAddresses):
    Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processShippingAddressUpdatedState(previousState: GoProductCardScreen.ViewState, action: ScreenAction.ShippingAddressUpdatedState):
    Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processAddressSearchItemSelected(previousState: GoProductCardScreen.ViewState,
                                       action: ScreenAction.AddressSearchItemSelected): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processAddressSearchInput(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.AddressSearchInput
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>

  fun processAddressSuggestUpdatedState(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.AddressSuggestUpdatedState
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  /**
   * Dialog dismissals of the pick and search dialogs arrive as separate actions, so each dialog's
   * closing can reset only its own part of the state.
   */
  fun processPickAddressDialogDismissed(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.PickAddressDialogDismissed
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processAddressSearchDialogDismissed(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.AddressSearchDialogDismissed
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processPickAddressDialogButton(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.PickAddressDialogButton
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processPickAddressBackButton(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.PickAddressBackButton
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processMyAddressesClicked(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.MyAddressesClicked
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processSpecifyAddressDialogDismiss(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.SpecifyAddressDialogDismiss
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  /**
   * GoToSparOnline has a single handler, while the controller emits the matching event from both
   * the incorrect-address and the too-many-products dialogs.
   */
  fun processGoToSparOnline(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.GoToSparOnline
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processToMuchProductsDialogDismissed(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.ToMuchProductsDialogDismissed
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  fun processShoppingCartUpdated(previousState: GoProductCardScreen.ViewState, action: ScreenAction.ShoppingCartUpdated):
    Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>
  /**
   * Matches the controller's incorrect-address dialog, which raises its dismiss event on both back
   * press and dismissal, so this handler may run twice for one closing.
   */
  fun processIncorrectAddressDialogDismiss(
    previousState: GoProductCardScreen.ViewState,
    action: ScreenAction.IncorrectAddressDialogDismiss
  ): Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?>

}
