/*
 * Turns each catalog screen action into the next view state by handing it, with the previous
 * state, to the matching process method of an ActionReceiver. The reducer holds no state of its
 * own beyond that receiver, so every result comes straight from the receiver. It can only be
 * created through its Builder, which must be given a receiver before build is called. Each result
 * pairs the new ViewState with an optional function that may yield a follow-up ScreenAction.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * Kept on the class so it also covers the large when expression in reduce.
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
class ActionsReducer private constructor(
  val receiver: ActionReceiver
) : BaseActionsReducer<GoCatalogScreen.ViewState, ScreenAction> {

  /**
   * Pure dispatch: nothing is computed here, so the returned Pair, both its state and its optional
   * follow-up producer, is exactly what the chosen receiver method returned. For example, a
   * Refresh action returns whatever processRefresh produced for the same previousState.
   */
  override fun reduce(
    previousState: GoCatalogScreen.ViewState, action: ScreenAction
  ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
    // The when is used as a value and has no else branch, so it must cover every ScreenAction
    // subtype. Adding a new action type therefore also needs a branch here and a matching receiver
    // method, or this expression stops compiling. Each branch smart-casts action, so the receiver
    // gets the concrete type.
    return when (action) {
      is OpenQuestionAction -> receiver.processOpenQuestionAction(previousState, action)
      is InfoClicked -> receiver.processInfoClicked(previousState, action)
      is OpenShoppingCart -> receiver.processOpenShoppingCart(previousState, action)
      is OpenOrdersHistory -> receiver.processOpenOrdersHistory(previousState, action)
      is OpenFavorite -> receiver.processOpenFavorite(previousState, action)
      is Refresh -> receiver.processRefresh(previousState, action)
      is ShoppingCartUpdated -> receiver.processShoppingCartUpdated(previousState, action)
      is ServiceContentUpdated -> receiver.processServiceContentUpdated(previousState, action)
      is ServiceState -> receiver.processServiceState(previousState, action)
      is ShoppingCartLiveUpdated -> receiver.processShoppingCartLiveUpdated(previousState, action)
      is ShoppingCartLoadingState -> receiver.processShoppingCartLoadingState(previousState, action)
      is ShoppingCartItemsUpdateState -> receiver.processShoppingCartItemsUpdateState(previousState, action)
      is DeeplinkEvent -> receiver.processDeeplinkEvent(previousState, action)
      is ProductIncrementEvent -> receiver.processProductIncrementEvent(previousState, action)
      is ProductDecrementEvent -> receiver.processProductDecrementEvent(previousState, action)
      is ProductItemSelectedEvent -> receiver.processProductItemSelectedEvent(previousState, action)
      is SyncProducts -> receiver.processSyncProducts(previousState, action)
      is CategoryAllOpen -> receiver.processCategoryAllOpen(previousState, action)
      is OpenCategory -> receiver.processOpenCategory(previousState, action)
      is ServiceAvailableState -> receiver.processServiceAvailableState(previousState, action)
      is OpenSearch -> receiver.processOpenSearch(previousState, action)
      is BarcodeSearchClicked -> receiver.processBarcodeSearchClicked(previousState, action)
      is BackPressed -> receiver.processBackPressed(previousState, action)
      is CameraPermissionGranted -> receiver.processCameraPermissionGranted(previousState, action)
      is CameraPermissionDenied -> receiver.processCameraPermissionDenied(previousState, action)
      is CameraPermissionDialogDismissed -> receiver.processCameraPermissionDialogDismissed(previousState, action)
      is BannersState -> receiver.processBannersState(previousState, action)
      is BannerClicked -> receiver.processBannerClicked(previousState, action)
      is AdState -> receiver.processAdState(previousState, action)
      is AdsDialogRetry -> receiver.processAdsDialogRetry(previousState, action)
      is AdsDialogDismissed -> receiver.processAdsDialogDismissed(previousState, action)
      is ClearDeeplinks -> receiver.processClearDeeplinks(previousState, action)
      is RefreshShippingCart -> receiver.processRefreshShippingCart(previousState, action)
      is GoToSparOnline -> receiver.processGoToSparOnline(previousState, action)
      is ToMuchProductsDialogDismissed -> receiver.processToMuchProductsDialogDismissed(previousState, action)
      is ChangeAddress -> receiver.processChangeAddress(previousState, action)
      is AddressSelected -> receiver.processAddressSelected(previousState, action)
      is ShippingAddressesState -> receiver.processShippingAddressesState(previousState, action)
      is ShippingAddresses -> receiver.processShippingAddresses(previousState, action)
      is ShippingAddressUpdatedState -> receiver.processShippingAddressUpdatedState(previousState, action)
      is AddressSearchInput -> receiver.processAddressSearchInput(previousState, action)
      is AddressSearchItemSelected -> receiver.processAddressSearchItemSelected(previousState, action)
      is AddressSuggestUpdatedState -> receiver.processAddressSuggestUpdatedState(previousState, action)
      is AddressSearchDialogDismissed -> receiver.processAddressSearchDialogDismissed(previousState, action)
      is PickAddressDialogDismissed -> receiver.processPickAddressDialogDismissed(previousState, action)
      is PickAddressDialogButton -> receiver.processPickAddressDialogButton(previousState, action)
      is PickAddressBackButton -> receiver.processPickAddressBackButton(previousState, action)
      is MyAddressesClicked -> receiver.processMyAddressesClicked(previousState, action)
      is SpecifyAddressDialogDismiss -> receiver.processSpecifyAddressDialogDismiss(previousState, action)
      is IncorrectAddressDialogDismiss -> receiver.processIncorrectAddressDialogDismiss(previousState, action)
      is UpdateTitleWelcomeLoader -> receiver.processUpdateTitleWelcomeLoader(previousState, action)
    }
  }

  /**
   * The only way to obtain an ActionsReducer, since its constructor is private.
   */
  class Builder() {
    /**
     * Stays null until receiver is called, and build fails while it is still null.
     */
    private var receiver: ActionReceiver? = null

    /**
     * Returns this builder so calls can be chained. Calling it again replaces the earlier
     * receiver, so the last call wins.
     */
    fun receiver(receiver: ActionReceiver) = apply { this.receiver = receiver }

    /**
     * Calling build before receiver throws IllegalStateException through error, rather than
     * producing a reducer with no target. Each call returns a new reducer bound to the receiver
     * set at that moment.
     */
    fun build(): ActionsReducer {
      return ActionsReducer(
        receiver = receiver ?: error("no target specified, use receiver Builder`s method to set it")
      )
    }
  }
}
