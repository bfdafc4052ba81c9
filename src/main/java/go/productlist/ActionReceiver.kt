/*
 * Declares how each product-list screen action becomes a state change. ActionsReducer.reduce
 * matches the incoming ScreenAction by type and calls the one method here that takes that type,
 * passing the current ViewState and the action. Every method returns the next ViewState together
 * with an optional function that yields an optional follow-up ScreenAction, and the reducer
 * returns that pair unchanged. There is one method for each action type the reducer matches, so
 * adding an action needs a new method here and a new branch in the reducer.
 */
package go.productlist

/**
 * Implementations are passed to ActionsReducer through its Builder. A built reducer keeps one
 * receiver for its whole life and forwards every action to it, so any state an implementation
 * holds is shared by all actions of that reducer.
 */
interface ActionReceiver {
  /**
   * The first element of the returned pair is the state to use after this action, and returning
   * previousState unchanged is allowed by the type. The second element can be null, meaning no
   * follow-up. It can also be a function whose own result may be null, so a follow-up can be
   * absent at two levels.
   */
  fun processOpenShoppingCart(previousState: GoProductListScreen.ViewState ,action :  OpenShoppingCart ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processRefresh(previousState: GoProductListScreen.ViewState ,action :  Refresh ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processBack(previousState: GoProductListScreen.ViewState ,action :  Back ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processShoppingCartUpdated(previousState: GoProductListScreen.ViewState ,action :  ShoppingCartUpdated ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processShoppingCartLiveUpdated(previousState: GoProductListScreen.ViewState ,action :  ShoppingCartLiveUpdated ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processProductListState(previousState: GoProductListScreen.ViewState ,action :  ProductListState ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processProductListInitial(previousState: GoProductListScreen.ViewState ,action :  ProductListInitial ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processProductListRange(previousState: GoProductListScreen.ViewState ,action :  ProductListRange ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processNextPageLoadingState(previousState: GoProductListScreen.ViewState ,action :  NextPageLoadingState ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processProductIncrementEvent(previousState: GoProductListScreen.ViewState ,action :  ProductIncrementEvent ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processOpenCategory(previousState: GoProductListScreen.ViewState ,action :  OpenCategory ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processLoadPage(previousState: GoProductListScreen.ViewState ,action :  LoadPage ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processLastPageRetryClicked(previousState: GoProductListScreen.ViewState ,action :  LastPageRetryClicked ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processProductDecrementEvent(previousState: GoProductListScreen.ViewState ,action :  ProductDecrementEvent ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processProductItemSelectedEvent(previousState: GoProductListScreen.ViewState ,action :  ProductItemSelectedEvent ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processSyncProducts(previousState: GoProductListScreen.ViewState ,action :  SyncProducts ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processShoppingCartItemsUpdateState(previousState: GoProductListScreen.ViewState ,action :  ShoppingCartItemsUpdateState ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processShoppingCartLoadingState(previousState: GoProductListScreen.ViewState ,action :  ShoppingCartLoadingState ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processSearchClicked(previousState: GoProductListScreen.ViewState ,action :  SearchClicked ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processBarcodeSearchClicked(previousState: GoProductListScreen.ViewState ,action :  BarcodeSearchClicked ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processCameraPermissionGranted(previousState: GoProductListScreen.ViewState ,action :  CameraPermissionGranted ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processCameraPermissionDenied(previousState: GoProductListScreen.ViewState ,action :  CameraPermissionDenied ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  /**
   * Dismissing the camera permission dialog has its own method, separate from granted and denied,
   * so each of the three outcomes can produce a different next state.
   */
  fun processCameraPermissionDialogDismissed(previousState: GoProductListScreen.ViewState ,
                                             action :  CameraPermissionDialogDismissed ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processProductFavoriteButton(previousState: GoProductListScreen.ViewState ,action :  ProductFavoriteButton ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processSetFavoriteState(previousState: GoProductListScreen.ViewState ,action :  SetFavoriteState ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processChangeAddress(previousState: GoProductListScreen.ViewState ,action :  ChangeAddress ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  /**
   * The chosen address arrives as a ShippingAddressUi inside the action. Because AddressSelected
   * is a data class, two selections of equal addresses produce equal actions.
   */
  fun processAddressSelected(previousState: GoProductListScreen.ViewState ,action :  AddressSelected ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processShippingAddressesState(previousState: GoProductListScreen.ViewState ,action :  ShippingAddressesState ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processShippingAddresses(previousState: GoProductListScreen.ViewState ,action :  ShippingAddresses ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processShippingAddressUpdatedState(previousState: GoProductListScreen.ViewState ,action :  ShippingAddressUpdatedState ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  /**
   * The action carries the search text as a plain String, and no trimming or length check happens
   * at this level, so an empty string reaches the implementation as is.
   */
  fun processAddressSearchInput(previousState: GoProductListScreen.ViewState ,action :  AddressSearchInput ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  /**
   * The action wraps an AddressSuggestDetails value, which the reducer passes through without
   * inspecting it.
   */
  fun processAddressSearchItemSelected(previousState: GoProductListScreen.ViewState ,action :  AddressSearchItemSelected ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processAddressSuggestUpdatedState(previousState: GoProductListScreen.ViewState ,action :  AddressSuggestUpdatedState ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  /**
   * The action argument is always the same singleton and has no fields, so the result can depend
   * only on previousState and on whatever the implementation holds.
   */
  fun processAddressSearchDialogDismissed(previousState: GoProductListScreen.ViewState ,action :  AddressSearchDialogDismissed ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processPickAddressDialogDismissed(previousState: GoProductListScreen.ViewState ,action :  PickAddressDialogDismissed ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processPickAddressDialogButton(previousState: GoProductListScreen.ViewState ,action :  PickAddressDialogButton ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processPickAddressBackButton(previousState: GoProductListScreen.ViewState ,
                                   action :  PickAddressBackButton ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processMyAddressesClicked(previousState: GoProductListScreen.ViewState ,action :  MyAddressesClicked ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processSpecifyAddressDialogDismiss(previousState: GoProductListScreen.ViewState ,
                                         action :  SpecifyAddressDialogDismiss ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processGoToSparOnline(previousState: GoProductListScreen.ViewState ,action :  GoToSparOnline ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processToMuchProductsDialogDismissed(previousState: GoProductListScreen.ViewState ,
                                           action :  ToMuchProductsDialogDismissed ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
  fun processIncorrectAddressDialogDismiss(previousState: GoProductListScreen.ViewState ,
                                           action :  IncorrectAddressDialogDismiss ) : Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?>
}
