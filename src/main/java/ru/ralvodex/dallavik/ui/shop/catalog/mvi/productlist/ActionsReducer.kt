/*
 * Routes each product list ScreenAction to the matching ActionReceiver handler and returns that
 * handler's result unchanged. The reducer can be created only through its Builder, which must be
 * given a receiver before build. reduce holds no state of its own, so all state lives in the
 * ViewState passed in and returned.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen.ViewState

/**
 * Implements [BaseActionsReducer] that redirects any [ScreenAction] to it's
 * [ActionReceiver] receiver function.
 */
class ActionsReducer private constructor(
  private val actionReceiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {

  /**
   * Fluent builder where receiver stores the target and returns the same Builder, so calls chain
   * as Builder().receiver(r).build().
   */
  class Builder {
    /**
     * Null until receiver is called. Calling receiver again replaces the earlier target.
     */
    private var actionReceiver: ActionReceiver? = null
    fun receiver(receiver: ActionReceiver): Builder {
      actionReceiver = receiver
      return this
    }
    /**
     * Fails with IllegalStateException from error() when no receiver was set. Otherwise each call
     * creates a new reducer that shares the same receiver.
     */
    fun build(): ActionsReducer {
      return ActionsReducer(
        actionReceiver
          ?: error("no target specified, use receiver Builder`s method to set it")
      )
    }
  }

  /**
   * Passes previousState and the action, narrowed to its subtype by the is check, straight to the
   * handler. No state change or follow-up is added here.
   */
  override fun reduce(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> {
    // The when is an expression with no else branch, so it compiles only while every ScreenAction
    // subclass has a case. A new action fails to build until a branch is added.
    return when (action) {
      is OpenShoppingCart -> actionReceiver.processOpenShoppingCart(previousState, action)
      is Refresh -> actionReceiver.processRefresh(previousState, action)
      is Back -> actionReceiver.processBack(previousState, action)
      is ShoppingCartUpdated -> actionReceiver.processShoppingCartUpdated(previousState, action)
      is ShoppingCartLiveUpdated -> actionReceiver.processShoppingCartLiveUpdated(previousState, action)
      is ProductListState -> actionReceiver.processProductListState(previousState, action)
      is ProductListInitial -> actionReceiver.processProductListInitial(previousState, action)
      is ProductListRange -> actionReceiver.processProductListRange(previousState, action)
      is NextPageLoadingState -> actionReceiver.processNextPageLoadingState(previousState, action)
      is NewsErrorClear -> actionReceiver.processNewsErrorClear(previousState, action)
      is OpenCategory -> actionReceiver.processOpenCategory(previousState, action)
      is LoadPage -> actionReceiver.processLoadPage(previousState, action)
      is LastPageRetryClicked -> actionReceiver.processLastPageRetryClicked(previousState, action)
      is ProductIncrementEvent -> actionReceiver.processProductIncrementEvent(previousState, action)
      is ProductDecrementEvent -> actionReceiver.processProductDecrementEvent(previousState, action)
      is ProductItemSelectedEvent -> actionReceiver.processProductItemSelectedEvent(previousState, action)
      is SyncProducts -> actionReceiver.processSyncProducts(previousState, action)
      is ShoppingCartItemsUpdateState -> {
        // This case differs only in using a block, and the block's last expression is still the
        // returned pair.
        actionReceiver.processShoppingCartItemsUpdateState(previousState, action)
      }
      is ShoppingCartLoadingState -> actionReceiver.processShoppingCartLoadingState(previousState, action)
      is SortAndFilterOpen -> actionReceiver.processSortAndFilterOpen(previousState, action)
      is SpecialOffersClicked -> actionReceiver.processSpecialOffersClicked(previousState, action)
      is SpecialOffersCategoriesSelected -> actionReceiver.processSpecialOffersCategoriesSelected(previousState, action)
      is SpecialOffersCategoriesDismissed -> actionReceiver.processSpecialOffersCategoriesDismissed(previousState, action)
      is SearchClicked -> actionReceiver.processSearchClicked(previousState, action)
      is BarcodeSearchClicked -> actionReceiver.processBarcodeSearchClicked(previousState, action)
      is SortDialogDismissed -> actionReceiver.processSortDialogDismissed(previousState, action)
      is SortDialogSubmitted -> actionReceiver.processSortDialogSubmitted(previousState, action)
      is DeliveryChangePositiveButton -> actionReceiver.processDeliveryChangePositiveButton(previousState, action)
      is DeliveryChangeNegativeButton -> actionReceiver.processDeliveryChangeNegativeButton(previousState, action)
      is DeliveryRestrictionDialogDismissed -> actionReceiver.processDeliveryRestrictionDialogDismissed(previousState, action)
      is CameraPermissionGranted -> actionReceiver.processCameraPermissionGranted(previousState, action)
      is CameraPermissionDenied -> actionReceiver.processCameraPermissionDenied(previousState, action)
      is CameraPermissionDialogDismissed -> actionReceiver.processCameraPermissionDialogDismissed(previousState, action)
      is ProductFavoriteButton -> actionReceiver.processProductFavoriteButton(previousState, action)
      is SetFavoriteState -> actionReceiver.processSetFavoriteState(previousState, action)
    }
  }
}
