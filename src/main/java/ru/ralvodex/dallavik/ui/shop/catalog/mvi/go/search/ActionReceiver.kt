/*
 * Declares one handler per ScreenAction subtype. Each handler takes the state before the action
 * and the action itself, and returns a Pair: the next GoSearchScreen.ViewState and an optional
 * function of type () -> ScreenAction? that may produce a further action. ActionsReducer holds one
 * implementation and sends every action to the matching method here, so this set of methods must
 * stay in step with the ScreenAction subtypes. No method has a default body, so an implementation
 * must supply all 42. No handler can reject an action: each must return a non-null state.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

/**
 * Adding a ScreenAction subtype needs a method here and a branch in ActionsReducer.reduce. Every
 * method follows the same naming pattern: process followed by the subtype's name.
 */
interface ActionReceiver {
  /**
   * Both the function in the Pair and its result are nullable. A handler with no follow-up work
   * returns null as the second value, and a function that is supplied may still yield no action.
   */
  fun processSearchInput(previousState: GoSearchScreen.ViewState, action: ScreenAction.SearchInput): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processNavigateBack(previousState: GoSearchScreen.ViewState, action: ScreenAction.NavigateBack): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * SearchEmptyState, SearchResultError, SearchResultLoading, SearchResultContent and
   * SearchResultNothingFound each have their own handler. Each returns a whole ViewState, so any
   * of them can change fields beyond the ones its name suggests.
   */
  fun processSearchEmptyState(previousState: GoSearchScreen.ViewState, action: ScreenAction.SearchEmptyState): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processSearchResultError(previousState: GoSearchScreen.ViewState, action: ScreenAction.SearchResultError): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * NextPageLoading, NextPageError and SearchNextPage are separate subtypes with separate
   * handlers, so an implementation must cover each of them on its own.
   */
  fun processNextPageLoading(previousState: GoSearchScreen.ViewState, action: ScreenAction.NextPageLoading): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processNextPageError(previousState: GoSearchScreen.ViewState, action: ScreenAction.NextPageError): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processSearchInputCleared(previousState: GoSearchScreen.ViewState, action: ScreenAction.SearchInputCleared): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processSearchNextPage(previousState: GoSearchScreen.ViewState, action: ScreenAction.SearchNextPage): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processSearchResultLoading(previousState: GoSearchScreen.ViewState, action: ScreenAction.SearchResultLoading): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processSearchResultContent(previousState: GoSearchScreen.ViewState, action: ScreenAction.SearchResultContent): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processSearchResultNothingFound(previousState: GoSearchScreen.ViewState, action: ScreenAction.SearchResultNothingFound): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * DoNothing has the same signature as the rest, and ActionsReducer gives it no special case.
   * Even this action must yield a state; returning previousState with a null follow-up leaves
   * everything as it was.
   */
  fun processDoNothing(previousState: GoSearchScreen.ViewState, action: ScreenAction.DoNothing): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processNavigateToShoppingCart(previousState: GoSearchScreen.ViewState, action: ScreenAction.NavigateToShoppingCart): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processExpandCategoriesClicked(previousState: GoSearchScreen.ViewState, action: ScreenAction.ExpandCategoriesClicked): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * ShoppingCartUpdated and ShoppingCartLiveUpdated are two distinct subtypes reaching two
   * distinct handlers. ActionsReducer never merges them, so both must be implemented.
   */
  fun processShoppingCartUpdated(previousState: GoSearchScreen.ViewState, action: ScreenAction.ShoppingCartUpdated): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processShoppingCartLiveUpdated(previousState: GoSearchScreen.ViewState, action: ScreenAction.ShoppingCartLiveUpdated): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processProductItemClicked(previousState: GoSearchScreen.ViewState, action: ScreenAction.ProductItemClicked): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processCategoryClicked(previousState: GoSearchScreen.ViewState, action: ScreenAction.CategoryClicked): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processShoppingCartLoadingState(previousState: GoSearchScreen.ViewState, action: ScreenAction.ShoppingCartLoadingState): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processShoppingCartItemsUpdateState(previousState: GoSearchScreen.ViewState, action: ScreenAction.ShoppingCartItemsUpdateState): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * Increment and decrement arrive as separate actions, each carrying its own payload to its own
   * handler.
   */
  fun processProductIncrementEvent(previousState: GoSearchScreen.ViewState, action: ScreenAction.ProductIncrementEvent): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processProductDecrementEvent(previousState: GoSearchScreen.ViewState, action: ScreenAction.ProductDecrementEvent): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processSyncProducts(previousState: GoSearchScreen.ViewState, action: ScreenAction.SyncProducts): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processUserScroll(previousState: GoSearchScreen.ViewState, action: ScreenAction.UserScroll): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processCategoryState(previousState: GoSearchScreen.ViewState, action: ScreenAction.CategoryState): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * The address handlers from here on feed the controller's dialogs. For example, the controller's
   * renderPickAddressDialogState dismisses its dialog when given a null list, so each handler's
   * returned state is what opens or closes those dialogs.
   */
  fun processChangeAddress(previousState: GoSearchScreen.ViewState, action: ScreenAction.ChangeAddress): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processAddressSelected(previousState: GoSearchScreen.ViewState, action: ScreenAction.AddressSelected): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processShippingAddressesState(previousState: GoSearchScreen.ViewState, action: ScreenAction.ShippingAddressesState): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processShippingAddresses(previousState: GoSearchScreen.ViewState, action: ScreenAction.ShippingAddresses): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processShippingAddressUpdatedState(previousState: GoSearchScreen.ViewState, action: ScreenAction.ShippingAddressUpdatedState): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processAddressSearchInput(previousState: GoSearchScreen.ViewState, action: ScreenAction.AddressSearchInput): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processAddressSearchItemSelected(previousState: GoSearchScreen.ViewState, action: ScreenAction.AddressSearchItemSelected): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processAddressSuggestUpdatedState(previousState: GoSearchScreen.ViewState, action: ScreenAction.AddressSuggestUpdatedState): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processAddressSearchDialogDismissed(previousState: GoSearchScreen.ViewState, action: ScreenAction.AddressSearchDialogDismissed): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processPickAddressDialogDismissed(previousState: GoSearchScreen.ViewState, action: ScreenAction.PickAddressDialogDismissed): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processPickAddressDialogButton(previousState: GoSearchScreen.ViewState, action: ScreenAction.PickAddressDialogButton): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processPickAddressBackButton(previousState: GoSearchScreen.ViewState, action: ScreenAction.PickAddressBackButton): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processMyAddressesClicked(previousState: GoSearchScreen.ViewState, action: ScreenAction.MyAddressesClicked): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processSpecifyAddressDialogDismiss(previousState: GoSearchScreen.ViewState, action: ScreenAction.SpecifyAddressDialogDismiss): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processGoToSparOnline(previousState: GoSearchScreen.ViewState, action: ScreenAction.GoToSparOnline): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processToMuchProductsDialogDismissed(previousState: GoSearchScreen.ViewState, action: ScreenAction.ToMuchProductsDialogDismissed): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processIncorrectAddressDialogDismiss(previousState: GoSearchScreen.ViewState, action: ScreenAction.IncorrectAddressDialogDismiss): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?>
}
