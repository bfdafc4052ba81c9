/*
 * Declares one handler per product list screen action, and ActionsReducer picks the handler by the
 * action's type, passing on the previous state. Every handler returns the next ViewState paired
 * with either null or a function that yields a further ScreenAction or null. Because the reducer's
 * when has no else branch, each new ScreenAction subclass needs both a handler here and a branch
 * there.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen.ViewState

/**
 * Receiver interface for all actions of the product list screen.
 */
interface ActionReceiver {
  /**
   * The pair's first element becomes the new screen state. A null second element means no
   * follow-up action is produced.
   */
  fun processOpenShoppingCart(previousState: ViewState, action: OpenShoppingCart): Pair<ViewState, (() -> ScreenAction?)?>
  /**
   * Handlers receive the previous state as a parameter, so the next state is derived only from
   * what the reducer passed in and the action.
   */
  fun processRefresh(previousState: ViewState, action: Refresh): Pair<ViewState, (() -> ScreenAction?)?>
  /**
   * Back is a singleton object, so the action argument carries no data beyond its type.
   */
  fun processBack(previousState: ViewState, action: Back): Pair<ViewState, (() -> ScreenAction?)?>
  fun processShoppingCartUpdated(previousState: ViewState, action: ShoppingCartUpdated): Pair<ViewState, (() -> ScreenAction?)?>
  fun processShoppingCartLiveUpdated(previousState: ViewState, action: ShoppingCartLiveUpdated): Pair<ViewState, (() -> ScreenAction?)?>
  fun processProductListState(previousState: ViewState, action: ProductListState): Pair<ViewState, (() -> ScreenAction?)?>
  fun processProductListInitial(previousState: ViewState, action: ProductListInitial): Pair<ViewState, (() -> ScreenAction?)?>
  fun processProductListRange(previousState: ViewState, action: ProductListRange): Pair<ViewState, (() -> ScreenAction?)?>
  fun processNextPageLoadingState(previousState: ViewState, action: NextPageLoadingState): Pair<ViewState, (() -> ScreenAction?)?>
  fun processNewsErrorClear(previousState: ViewState, action: NewsErrorClear): Pair<ViewState, (() -> ScreenAction?)?>
  fun processOpenCategory(previousState: ViewState, action: OpenCategory): Pair<ViewState, (() -> ScreenAction?)?>
  fun processLoadPage(previousState: ViewState, action: LoadPage): Pair<ViewState, (() -> ScreenAction?)?>
  fun processLastPageRetryClicked(previousState: ViewState, action: LastPageRetryClicked): Pair<ViewState, (() -> ScreenAction?)?>
  fun processProductIncrementEvent(previousState: ViewState, action: ProductIncrementEvent): Pair<ViewState, (() -> ScreenAction?)?>
  fun processProductDecrementEvent(previousState: ViewState, action: ProductDecrementEvent): Pair<ViewState, (() -> ScreenAction?)?>
  fun processProductItemSelectedEvent(previousState: ViewState, action: ProductItemSelectedEvent): Pair<ViewState, (() -> ScreenAction?)?>
  fun processSyncProducts(previousState: ViewState, action: SyncProducts): Pair<ViewState, (() -> ScreenAction?)?>
  fun processShoppingCartItemsUpdateState(previousState: ViewState, action: ShoppingCartItemsUpdateState): Pair<ViewState, (() -> ScreenAction?)?>
  fun processShoppingCartLoadingState(previousState: ViewState, action: ShoppingCartLoadingState): Pair<ViewState, (() -> ScreenAction?)?>
  fun processSortAndFilterOpen(previousState: ViewState, action: SortAndFilterOpen): Pair<ViewState, (() -> ScreenAction?)?>
  fun processSpecialOffersClicked(previousState: ViewState, action: SpecialOffersClicked): Pair<ViewState, (() -> ScreenAction?)?>
  fun processSpecialOffersCategoriesSelected(previousState: ViewState, action: SpecialOffersCategoriesSelected): Pair<ViewState, (() -> ScreenAction?)?>
  fun processSpecialOffersCategoriesDismissed(previousState: ViewState, action: SpecialOffersCategoriesDismissed): Pair<ViewState, (() -> ScreenAction?)?>
  fun processSearchClicked(previousState: ViewState, action: SearchClicked): Pair<ViewState, (() -> ScreenAction?)?>
  /**
   * BarcodeSearchClicked is a singleton object, so only its arrival matters and there is no
   * payload to read.
   */
  fun processBarcodeSearchClicked(previousState: ViewState, action: BarcodeSearchClicked): Pair<ViewState, (() -> ScreenAction?)?>
  fun processSortDialogDismissed(previousState: ViewState, action: SortDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?>
  fun processSortDialogSubmitted(previousState: ViewState, action: SortDialogSubmitted): Pair<ViewState, (() -> ScreenAction?)?>
  fun processDeliveryChangePositiveButton(previousState: ViewState, action: DeliveryChangePositiveButton): Pair<ViewState, (() -> ScreenAction?)?>
  /**
   * DeliveryChangeNegativeButton is a singleton object, so this handler gets no payload to read.
   */
  fun processDeliveryChangeNegativeButton(previousState: ViewState, action: DeliveryChangeNegativeButton): Pair<ViewState, (() -> ScreenAction?)?>
  fun processDeliveryRestrictionDialogDismissed(previousState: ViewState, action: DeliveryRestrictionDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?>
  /**
   * CameraPermissionGranted and CameraPermissionDialogDismissed are singleton objects with no
   * payload.
   */
  fun processCameraPermissionGranted(previousState: ViewState, action: CameraPermissionGranted): Pair<ViewState, (() -> ScreenAction?)?>
  /**
   * CameraPermissionDenied carries isCameraPermissionAsked, the only data among the three camera
   * permission actions.
   */
  fun processCameraPermissionDenied(previousState: ViewState, action: CameraPermissionDenied): Pair<ViewState, (() -> ScreenAction?)?>
  fun processCameraPermissionDialogDismissed(previousState: ViewState, action: CameraPermissionDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?>
  fun processProductFavoriteButton(previousState: ViewState, action: ProductFavoriteButton): Pair<ViewState, (() -> ScreenAction?)?>
  fun processSetFavoriteState(previousState: ViewState, action: SetFavoriteState): Pair<ViewState, (() -> ScreenAction?)?>
}
