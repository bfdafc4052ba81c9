/*
 * Routes each search-screen action to the ActionReceiver method written for its subtype and
 * returns that method's pair unchanged, satisfying the library's BaseActionsReducer contract. Its
 * only state is the receiver, set once through the nested Builder: receiver() must be called
 * before build(), or build() throws. Because reduce does no work of its own, changes to how an
 * action alters the state belong in the ActionReceiver implementation, not here.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The constructor is private, so instances come only from Builder.build, which never passes a null
 * receiver.
 */
class ActionsReducer private constructor(
  private val actionReceiver: ActionReceiver
) : BaseActionsReducer<SearchScreen.ViewState, ScreenAction> {

  class Builder {
    /**
     * This stays null until receiver() is called; calling it again replaces the earlier value.
     */
    private var actionReceiver: ActionReceiver? = null

    fun build(): ActionsReducer {
      // Copied to a local val because a mutable property cannot be smart-cast after the null
      // check.
      val actionReceiver = actionReceiver
      if (actionReceiver != null)
        return ActionsReducer(
          actionReceiver = actionReceiver
        )
      // Reached only when receiver() was never called on this builder.
      throw IllegalStateException("no target specified, use receiver Builder`s method to set it")
    }

    /**
     * Returns this same builder so calls chain, as in Builder().receiver(r).build(). One builder
     * can build more than one reducer, all sharing the same receiver.
     */
    fun receiver(receiver: ActionReceiver): Builder {
      actionReceiver = receiver
      return this
    }
  }

  /**
   * The when is an expression with no else branch, so it compiles only because ScreenAction is
   * sealed and every subtype has a branch; each "is" check smart-casts the action. Example: a
   * SearchInput action with state S goes to processSearchInput(S, action), and that call's pair is
   * returned as is.
   */
  override fun reduce(
    previousState: SearchScreen.ViewState,
    action: ScreenAction
  ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> = when (action) {
    is ScreenAction.AgeRestrictionDialogDismissed -> actionReceiver.processAgeRestrictionDialogDismissed(previousState, action)
    is ScreenAction.AgeVerificationDialogNegativeButton -> actionReceiver.processAgeVerificationDialogNegativeButton(previousState, action)
    is ScreenAction.AgeVerificationDialogPositiveButton -> actionReceiver.processAgeVerificationDialogPositiveButton(previousState, action)
    is ScreenAction.CategoryClicked -> actionReceiver.processCategoryClicked(previousState, action)
    is ScreenAction.DeliveryChangeNegativeButton -> actionReceiver.processDeliveryChangeNegativeButton(previousState, action)
    is ScreenAction.DeliveryChangePositiveButton -> actionReceiver.processDeliveryChangePositiveButton(previousState, action)
    is ScreenAction.DeliveryRestrictionDialogDismissed -> actionReceiver.processDeliveryRestrictionDialogDismissed(previousState, action)
    is ScreenAction.DoNothing -> actionReceiver.processDoNothing(previousState, action)
    is ScreenAction.NavigateBack -> actionReceiver.processNavigateBack(previousState, action)
    is ScreenAction.NavigateToShoppingCart -> actionReceiver.processNavigateToShoppingCart(previousState, action)
    is ScreenAction.NextPageError -> actionReceiver.processNextPageError(previousState, action)
    is ScreenAction.NextPageLoading -> actionReceiver.processNextPageLoading(previousState, action)
    is ScreenAction.ProductDecrementEvent -> actionReceiver.processProductDecrementEvent(previousState, action)
    is ScreenAction.ProductIncrementEvent -> actionReceiver.processProductIncrementEvent(previousState, action)
    is ScreenAction.ProductItemClicked -> actionReceiver.processProductItemClicked(previousState, action)
    is ScreenAction.SearchEmptyState -> actionReceiver.processSearchEmptyState(previousState, action)
    is ScreenAction.SearchInput -> actionReceiver.processSearchInput(previousState, action)
    is ScreenAction.SearchInputCleared -> actionReceiver.processSearchInputCleared(previousState, action)
    is ScreenAction.SearchNextPage -> actionReceiver.processSearchNextPage(previousState, action)
    is ScreenAction.SearchResultContent -> actionReceiver.processSearchResultContent(previousState, action)
    is ScreenAction.SearchResultError -> actionReceiver.processSearchResultError(previousState, action)
    is ScreenAction.SearchResultLoading -> actionReceiver.processSearchResultLoading(previousState, action)
    is ScreenAction.SearchResultNothingFound -> actionReceiver.processSearchResultNothingFound(previousState, action)
    is ScreenAction.SectionUnavailablePositiveButton -> actionReceiver.processSectionUnavailablePositiveButton(previousState, action)
    is ScreenAction.ShoppingCartItemsUpdateState -> actionReceiver.processShoppingCartItemsUpdateState(previousState, action)
    is ScreenAction.ShoppingCartLiveUpdated -> actionReceiver.processShoppingCartLiveUpdated(previousState, action)
    is ScreenAction.ShoppingCartLoadingState -> actionReceiver.processShoppingCartLoadingState(previousState, action)
    is ScreenAction.ShoppingCartUpdated -> actionReceiver.processShoppingCartUpdated(previousState, action)
    is ScreenAction.SyncProducts -> actionReceiver.processSyncProducts(previousState, action)
    is ScreenAction.UserAgeValidationStateChanged -> actionReceiver.processUserAgeValidationStateChanged(previousState, action)
    is ScreenAction.UserScroll -> actionReceiver.processUserScroll(previousState, action)
  }
}
