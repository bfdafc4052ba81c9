/*
 * Sends each ScreenAction to the matching ActionReceiver method and returns that method's Pair of
 * next state and optional follow-up unchanged; this is the reduce step BaseActionsReducer
 * requires. Instances come only from the nested Builder, because the constructor is private, and
 * the Builder must be given a receiver before build. The reducer keeps no state of its own, so
 * everything it returns is decided by the receiver.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The constructor is private, so callers must go through Builder. actionReceiver is a val and
 * stays fixed for the reducer's lifetime.
 */
class ActionsReducer private constructor(
  val actionReceiver: ActionReceiver
) : BaseActionsReducer<GoSearchScreen.ViewState, ScreenAction> {

  override fun reduce(
    previousState: GoSearchScreen.ViewState,
    action: ScreenAction
  ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
    // This when is an expression with no else branch, which Kotlin accepts only when ScreenAction
    // is a sealed type whose subtypes are all listed. Adding a subtype without a branch therefore
    // stops the build rather than failing at run time. There are 42 branches, one per
    // ActionReceiver method, and none of them looks at the state. For example, a CategoryClicked
    // action goes straight to processCategoryClicked with the state it arrived with.
    return when (action) {
      is ScreenAction.SearchInput -> actionReceiver.processSearchInput(previousState, action)
      is ScreenAction.NavigateBack -> actionReceiver.processNavigateBack(previousState, action)
      is ScreenAction.SearchEmptyState -> actionReceiver.processSearchEmptyState(previousState, action)
      is ScreenAction.SearchResultError -> actionReceiver.processSearchResultError(previousState, action)
      is ScreenAction.NextPageLoading -> actionReceiver.processNextPageLoading(previousState, action)
      is ScreenAction.NextPageError -> actionReceiver.processNextPageError(previousState, action)
      is ScreenAction.SearchInputCleared -> actionReceiver.processSearchInputCleared(previousState, action)
      is ScreenAction.SearchNextPage -> actionReceiver.processSearchNextPage(previousState, action)
      is ScreenAction.SearchResultLoading -> actionReceiver.processSearchResultLoading(previousState, action)
      is ScreenAction.SearchResultContent -> actionReceiver.processSearchResultContent(previousState, action)
      is ScreenAction.SearchResultNothingFound -> actionReceiver.processSearchResultNothingFound(previousState, action)
      is ScreenAction.DoNothing -> actionReceiver.processDoNothing(previousState, action)
      is ScreenAction.NavigateToShoppingCart -> actionReceiver.processNavigateToShoppingCart(previousState, action)
      is ScreenAction.ExpandCategoriesClicked -> actionReceiver.processExpandCategoriesClicked(previousState, action)
      is ScreenAction.ShoppingCartUpdated -> actionReceiver.processShoppingCartUpdated(previousState, action)
      is ScreenAction.ShoppingCartLiveUpdated -> actionReceiver.processShoppingCartLiveUpdated(previousState, action)
      is ScreenAction.ProductItemClicked -> actionReceiver.processProductItemClicked(previousState, action)
      is ScreenAction.CategoryClicked -> actionReceiver.processCategoryClicked(previousState, action)
      is ScreenAction.ShoppingCartLoadingState -> actionReceiver.processShoppingCartLoadingState(previousState, action)
      is ScreenAction.ShoppingCartItemsUpdateState -> actionReceiver.processShoppingCartItemsUpdateState(previousState, action)
      is ScreenAction.ProductIncrementEvent -> actionReceiver.processProductIncrementEvent(previousState, action)
      is ScreenAction.ProductDecrementEvent -> actionReceiver.processProductDecrementEvent(previousState, action)
      is ScreenAction.SyncProducts -> actionReceiver.processSyncProducts(previousState, action)
      is ScreenAction.UserScroll -> actionReceiver.processUserScroll(previousState, action)
      is ScreenAction.CategoryState -> actionReceiver.processCategoryState(previousState, action)
      is ScreenAction.ChangeAddress -> actionReceiver.processChangeAddress(previousState, action)
      is ScreenAction.AddressSelected -> actionReceiver.processAddressSelected(previousState, action)
      is ScreenAction.ShippingAddressesState -> actionReceiver.processShippingAddressesState(previousState, action)
      is ScreenAction.ShippingAddresses -> actionReceiver.processShippingAddresses(previousState, action)
      is ScreenAction.ShippingAddressUpdatedState -> actionReceiver.processShippingAddressUpdatedState(previousState, action)
      is ScreenAction.AddressSearchInput -> actionReceiver.processAddressSearchInput(previousState, action)
      is ScreenAction.AddressSearchItemSelected -> actionReceiver.processAddressSearchItemSelected(previousState, action)
      is ScreenAction.AddressSuggestUpdatedState -> actionReceiver.processAddressSuggestUpdatedState(previousState, action)
      is ScreenAction.AddressSearchDialogDismissed -> actionReceiver.processAddressSearchDialogDismissed(previousState, action)
      is ScreenAction.PickAddressDialogDismissed -> actionReceiver.processPickAddressDialogDismissed(previousState, action)
      is ScreenAction.PickAddressDialogButton -> actionReceiver.processPickAddressDialogButton(previousState, action)
      is ScreenAction.PickAddressBackButton -> actionReceiver.processPickAddressBackButton(previousState, action)
      is ScreenAction.MyAddressesClicked -> actionReceiver.processMyAddressesClicked(previousState, action)
      is ScreenAction.SpecifyAddressDialogDismiss -> actionReceiver.processSpecifyAddressDialogDismiss(previousState, action)
      is ScreenAction.GoToSparOnline -> actionReceiver.processGoToSparOnline(previousState, action)
      is ScreenAction.ToMuchProductsDialogDismissed -> actionReceiver.processToMuchProductsDialogDismissed(previousState, action)
      is ScreenAction.IncorrectAddressDialogDismiss -> actionReceiver.processIncorrectAddressDialogDismiss(previousState, action)
    }
  }

  /**
   * The Builder is mutable and reusable. If receiver is called more than once, the last receiver
   * set wins, and each build call makes a new reducer around the current receiver.
   */
  class Builder {
    /**
     * Stays null until receiver is called; build checks it.
     */
    private var target: ActionReceiver? = null

    public fun receiver(receiver: ActionReceiver): Builder {
      target = receiver
      return this
    }
    fun build(): ActionsReducer {
      // When no receiver was set, error throws an IllegalStateException with this message. A
      // missing receiver therefore shows up at build time rather than at the first reduce.
      return ActionsReducer(
        actionReceiver = target
          ?: error("no target specified, use receiver Builder`s method to set it")
      )
    }
  }
}
