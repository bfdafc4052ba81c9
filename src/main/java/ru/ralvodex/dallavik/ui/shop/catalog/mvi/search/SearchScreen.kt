/*
 * Defines the contract of the search screen. The presenter reduces ViewState with its nested cart
 * and error states, a Renderer draws each part of that state, and View exposes the user events
 * that the presenter's createIntents turns into actions. Params carries the optional query the
 * screen opens with.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search

import io.reactivex.Observable

import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.DeliveryRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState

import search.entities.SearchResponseListUiState

interface SearchScreen {

  /**
   * ageValidationState defaults to Minor, so alcohol is handled as for a minor until the profile
   * streams report a state; pageState stays null until the first search content arrives.
   */
  data class ViewState(
    val isEmpty: Boolean,
    val isNothingFound: Boolean,
    val isLoading: Boolean,
    val shoppingCartState: ShoppingCartState,
    val isKeyboardVisible: Boolean,
    val error: ErrorState,
    val pageState: PagedListState?,
    val isPageLoaded: Boolean,
    val searchResponseListUiState: SearchResponseListUiState?,
    val alcoholAgeRestrictionDialogState: AlcoholAgeRestrictionDialogState,
    val ageValidationState: UserAgeValidationState = UserAgeValidationState.Minor,
    val deliveryRestrictionDialogState: DeliveryRestrictionDialogState
  )

  /**
   * totalPrice holds text that is already formatted, and it is empty before the first cart update.
   */
  data class ShoppingCartState(val totalPrice: String, val isLoading: Boolean, val isOnlyIcon: Boolean)

  /**
   * errorMessage may be null even when isError is true, since the error's message can be missing.
   */
  data class ErrorState(val isError: Boolean, val errorMessage: String?)

  interface Renderer {

    fun renderShoppingCartState(shoppingCartState: ShoppingCartState)

    fun renderEmpty(isEmpty: Boolean)

    fun renderNothingFound(isNothingFound: Boolean)

    fun renderLoading(isLoading: Boolean)

    fun renderSearchResponseListUiState(
      searchResponseListUiState: SearchResponseListUiState?,
      pageState: PagedListState?
    )

    fun renderError(error: ErrorState)

    fun renderPageLoaded(isPageLoaded: Boolean)

    fun renderIsKeyboardVisible(isKeyboardVisible: Boolean)

    fun renderAlcoholAgeRestrictionDialogState(
      alcoholAgeRestrictionDialogState: AlcoholAgeRestrictionDialogState
    )

    fun renderDeliveryRestrictionDialogState(
      deliveryRestrictionDialogState: DeliveryRestrictionDialogState
    )
  }

  interface View : MviView<ViewState> {

    fun onNavigateBack(): Observable<Unit>

    fun onSearchInput(): Observable<String>

    fun onSearchButton(): Observable<Unit>

    fun onProductClick(): Observable<ProductItem>

    fun onProductIncremented(): Observable<ProductItem>

    fun onProductDecremented(): Observable<ProductItem>

    fun onShoppingCartClicked(): Observable<Unit>

    fun onCategoryClick(): Observable<SimpleCategory>

    /**
     * The presenter repeats the last page number and query emitted through onNextPage; a click
     * before any page request emits nothing.
     */
    fun onRetryLastPageClick(): Observable<Unit>

    /**
     * Emits the page number the list wants next. The presenter drops it until a query has been
     * entered and ignores it unless isNextPageValid passes.
     */
    fun onNextPage(): Observable<Int>

    fun onUserScroll(): Observable<Unit>

    fun onSectionUnavailablePositiveButtonClicked(): Observable<Unit>

    fun onAgeVerificationPositiveButtonClicked(): Observable<Unit>

    fun onAgeVerificationNegativeButtonClicked(): Observable<Unit>

    fun onChangeDeliveryDialogPositiveButton(): Observable<Unit>

    fun onChangeDeliveryDialogNegativeButton(): Observable<Unit>

    fun onDeliveryRestrictionDialogDismissed(): Observable<Unit>

    fun onAgeRestrictionDialogDismissed(): Observable<Unit>
  }

  /**
   * A null query opens the screen with the keyboard shown and without an automatic search.
   */
  data class Params(
    val query: String?
  )
}
