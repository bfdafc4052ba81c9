/*
 * Declares one handler per search-screen action. Each handler takes the state before the action
 * and the action itself, and returns the next state paired with an optional function that can
 * yield another ScreenAction or null. ActionsReducer.reduce picks exactly one of these methods for
 * every incoming action, so an implementation of this interface holds all of the screen's
 * transition logic.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search

/**
 * Each parameter is typed to one ScreenAction subtype, so implementations read that subtype's
 * fields without casting. Adding a subtype means adding a method here and a branch in
 * ActionsReducer.reduce.
 */
interface ActionReceiver {

  /**
   * Handlers appear in alphabetical order of action name, the same order as the branches in
   * ActionsReducer.reduce, which makes a missing or extra pair easy to spot when the two are
   * compared.
   */
  fun processAgeRestrictionDialogDismissed(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.AgeRestrictionDialogDismissed
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processAgeVerificationDialogNegativeButton(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.AgeVerificationDialogNegativeButton
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processAgeVerificationDialogPositiveButton(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.AgeVerificationDialogPositiveButton
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processCategoryClicked(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.CategoryClicked
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processDeliveryChangeNegativeButton(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.DeliveryChangeNegativeButton
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processDeliveryChangePositiveButton(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.DeliveryChangePositiveButton
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processDeliveryRestrictionDialogDismissed(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.DeliveryRestrictionDialogDismissed
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * The first element of the pair is non-null, so even this handler must return a state;
   * previousState with a null second element fits the contract.
   */
  fun processDoNothing(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.DoNothing
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processNavigateBack(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.NavigateBack
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processNavigateToShoppingCart(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.NavigateToShoppingCart
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * Next-page errors, next-page loading and the next-page request itself (processSearchNextPage)
   * are separate actions, so each paging step is a separate call that can return its own state.
   */
  fun processNextPageError(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.NextPageError
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processNextPageLoading(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.NextPageLoading
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processProductDecrementEvent(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.ProductDecrementEvent
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processProductIncrementEvent(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.ProductIncrementEvent
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processProductItemClicked(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.ProductItemClicked
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processSearchEmptyState(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.SearchEmptyState
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * Typing in the input and clearing it arrive as different actions and reach different handlers.
   */
  fun processSearchInput(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.SearchInput
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processSearchInputCleared(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.SearchInputCleared
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processSearchNextPage(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.SearchNextPage
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * The four search outcomes (content, error, loading and nothing found) each have their own
   * handler, so no handler has to branch on the outcome.
   */
  fun processSearchResultContent(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.SearchResultContent
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processSearchResultError(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.SearchResultError
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processSearchResultLoading(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.SearchResultLoading
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processSearchResultNothingFound(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.SearchResultNothingFound
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processSectionUnavailablePositiveButton(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.SectionUnavailablePositiveButton
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * Each of the four shopping-cart actions has its own handler, and each returns a full next
   * ViewState rather than a partial update.
   */
  fun processShoppingCartItemsUpdateState(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.ShoppingCartItemsUpdateState
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processShoppingCartLiveUpdated(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.ShoppingCartLiveUpdated
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processShoppingCartLoadingState(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.ShoppingCartLoadingState
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processShoppingCartUpdated(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.ShoppingCartUpdated
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processSyncProducts(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.SyncProducts
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processUserAgeValidationStateChanged(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.UserAgeValidationStateChanged
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * This is the last handler in alphabetical order. A new action sorted after UserScroll goes
   * below it, with the matching branch placed last in ActionsReducer.reduce.
   */
  fun processUserScroll(
    previousState: SearchScreen.ViewState,
    action: ScreenAction.UserScroll
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?>

}
