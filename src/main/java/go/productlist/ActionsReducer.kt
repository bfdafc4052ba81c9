/*
 * Routes each ScreenAction to the matching ActionReceiver method and returns that method's result
 * as its own. Instances are built only through the nested Builder, which must be given a receiver
 * before build is called, and the built reducer then keeps that receiver. The dispatch is a plain
 * type match with no state of its own, so the reducer adds nothing to a transition beyond choosing
 * which method runs.
 */
package go.productlist

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The constructor is private, so the nested Builder is the only way to create an instance, and the
 * receiver is therefore never null.
 */
class ActionsReducer private constructor(private val actionReceiver: ActionReceiver) : BaseActionsReducer<GoProductListScreen.ViewState, ScreenAction> {
  /**
   * previousState and action are passed through untouched. The result, including a null follow-up,
   * comes straight from the receiver.
   */
  override fun reduce(previousState: GoProductListScreen.ViewState, action: ScreenAction): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
    // This when is used as an expression with no else branch. That compiles only if the branches
    // cover every subclass of the sealed ScreenAction, so adding a subclass breaks the build here
    // until a branch and an ActionReceiver method are added. Singleton actions such as
    // AddressSearchDialogDismissed are matched with is like the others.
    return when(action) {
      is OpenShoppingCart -> actionReceiver.processOpenShoppingCart(previousState, action)
      is Refresh -> actionReceiver.processRefresh(previousState, action)
      is Back -> actionReceiver.processBack(previousState, action)
      is ShoppingCartUpdated -> actionReceiver.processShoppingCartUpdated(previousState, action)
      is ShoppingCartLiveUpdated -> actionReceiver.processShoppingCartLiveUpdated(previousState, action)
      is ProductListState -> actionReceiver.processProductListState(previousState, action)
      is ProductListInitial -> actionReceiver.processProductListInitial(previousState, action)
      is ProductListRange -> actionReceiver.processProductListRange(previousState, action)
      is NextPageLoadingState -> actionReceiver.processNextPageLoadingState(previousState, action)
      is ProductIncrementEvent -> actionReceiver.processProductIncrementEvent(previousState, action)
      is OpenCategory -> actionReceiver.processOpenCategory(previousState, action)
      is LoadPage -> actionReceiver.processLoadPage(previousState, action)
      is LastPageRetryClicked -> actionReceiver.processLastPageRetryClicked(previousState, action)
      is ProductDecrementEvent -> actionReceiver.processProductDecrementEvent(previousState, action)
      is ProductItemSelectedEvent -> actionReceiver.processProductItemSelectedEvent(previousState, action)
      is SyncProducts -> actionReceiver.processSyncProducts(previousState, action)
      is ShoppingCartItemsUpdateState -> actionReceiver.processShoppingCartItemsUpdateState(previousState, action)
      is ShoppingCartLoadingState -> actionReceiver.processShoppingCartLoadingState(previousState, action)
      is SearchClicked -> actionReceiver.processSearchClicked(previousState, action)
      is BarcodeSearchClicked -> actionReceiver.processBarcodeSearchClicked(previousState, action)
      is CameraPermissionGranted -> actionReceiver.processCameraPermissionGranted(previousState, action)
      is CameraPermissionDenied -> actionReceiver.processCameraPermissionDenied(previousState, action)
      is CameraPermissionDialogDismissed -> actionReceiver.processCameraPermissionDialogDismissed(previousState, action)
      is ProductFavoriteButton -> actionReceiver.processProductFavoriteButton(previousState, action)
      is SetFavoriteState -> actionReceiver.processSetFavoriteState(previousState, action)
      is ChangeAddress -> actionReceiver.processChangeAddress(previousState, action)
      is AddressSelected -> actionReceiver.processAddressSelected(previousState, action)
      is ShippingAddressesState -> actionReceiver.processShippingAddressesState(previousState, action)
      is ShippingAddresses -> actionReceiver.processShippingAddresses(previousState, action)
      is ShippingAddressUpdatedState -> actionReceiver.processShippingAddressUpdatedState(previousState, action)
      is AddressSearchInput -> actionReceiver.processAddressSearchInput(previousState, action)
      is AddressSearchItemSelected -> actionReceiver.processAddressSearchItemSelected(previousState, action)
      is AddressSuggestUpdatedState -> actionReceiver.processAddressSuggestUpdatedState(previousState, action)
      is AddressSearchDialogDismissed -> actionReceiver.processAddressSearchDialogDismissed(previousState, action)
      is PickAddressDialogDismissed -> actionReceiver.processPickAddressDialogDismissed(previousState, action)
      is PickAddressDialogButton -> actionReceiver.processPickAddressDialogButton(previousState, action)
      is PickAddressBackButton -> actionReceiver.processPickAddressBackButton(previousState, action)
      is MyAddressesClicked -> actionReceiver.processMyAddressesClicked(previousState, action)
      is SpecifyAddressDialogDismiss -> actionReceiver.processSpecifyAddressDialogDismiss(previousState, action)
      is GoToSparOnline -> actionReceiver.processGoToSparOnline(previousState, action)
      is ToMuchProductsDialogDismissed -> actionReceiver.processToMuchProductsDialogDismissed(previousState, action)
      is IncorrectAddressDialogDismiss -> actionReceiver.processIncorrectAddressDialogDismiss(previousState, action)
    }
  }

  /**
   * Collects the receiver step by step. The Builder can be reused, and each build call makes a new
   * reducer around whichever receiver was set last.
   */
  class Builder {
    /**
     * Stays null until receiver is called, and build checks it instead of requiring it up front.
     */
    private var target: ActionReceiver? = null

    fun build() : ActionsReducer {
      // Copying the mutable property into a local val lets the compiler smart-cast it to non-null
      // after the check below.
      val t = target

      if (t == null) {
        // error throws IllegalStateException, so build fails at once when receiver was never
        // called instead of producing a reducer with no target.
        error("no target specified, use receiver Builder`s method to set it")
      }

      return ActionsReducer(t)
    }

    /**
     * Replaces any earlier receiver and returns the same Builder so calls can be chained, for
     * example Builder().receiver(r).build().
     */
    fun receiver(receiver: ActionReceiver): Builder {
      this.target = receiver

      return this
    }

  }
}
