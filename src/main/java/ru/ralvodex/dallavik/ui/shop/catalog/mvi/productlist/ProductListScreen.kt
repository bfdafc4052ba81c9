/*
 * Declares the contract for the product list screen in an MVI setup. ViewState is one immutable
 * snapshot of everything the screen shows, built from the nested state classes. Renderer splits
 * that snapshot into focused render calls, one per field or field pair. View extends MviView over
 * that same ViewState and exposes each user action as an RxJava Observable, so data flows out as
 * intents and comes back as a new ViewState.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.DeliveryRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.SelectionItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.SortAndFilterBarAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.entities.ProductListUiState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.entities.SpecialOffersSimpleCategoryUi

interface ProductListScreen {

  /**
   * The flags are independent Booleans, so nothing in this type stops contradictory combinations
   * such as initial loading and nothing found both being true at once. The list, page, news error
   * and permission dialog fields are nullable, and null is a valid state for each.
   */
  data class ViewState(
    val isInitialLoading: Boolean,
    val isFilterBarVisible: Boolean,
    val filterBarState: FilterBarState,
    val isPageLoaded: Boolean,
    val pageState: PagedListState?,
    val isContent: Boolean,
    val error: ErrorState,
    val newsError: Oneshot<String>?,
    val shoppingCartState: ShoppingCartState,
    val productListUiState: ProductListUiState?,
    val sortingUiState: SortingUiState,
    val isSortingDialogVisible: Boolean,
    val isNothingFound: Boolean,
    val specialOffersCategoriesState: SpecialOffersCategoriesState,
    val deliveryRestrictionDialogState: DeliveryRestrictionDialogState,
    val isPermissionDialogVisible: SingleEvent<Boolean>?,
    val isCameraPermissionSettingsDialogVisible: Boolean
  )

  /**
   * Because selectedSubcategories is a Set, duplicate selections collapse into one entry. Its type
   * matches what View.onSpecialOffersCategoryFiltersSelected emits.
   */
  data class SpecialOffersCategoriesState(
    val isVisible: Boolean,
    val filterSubcategories: List<SpecialOffersSimpleCategoryUi>,
    val selectedSubcategories: Set<String>
  )

  data class FilterBarState(
    val isNotDefaultFilterValues: Boolean,
    val isCategoryVisible: Boolean,
    val isFilterVisible: Boolean
  )

  /**
   * A plain message with a separate isError flag; the message may be null even when isError is
   * true.
   */
  data class ErrorState(
    val isError: Boolean,
    val errorMessage: String?
  ) {
    companion object {
      /**
       * The neutral value, with no error and no message.
       */
      val EMPTY = ErrorState(
        isError = false,
        errorMessage = null
      )
    }
  }

  /**
   * [totalPrice] - формат уже распарсен в строку.
   */
  data class ShoppingCartState(val totalPrice: String, val showPlaceholder: Boolean) {
    companion object {
      /**
       * The price is a preformatted string, so zero is written as the text "0" rather than
       * computed from a number.
       */
      val EMPTY = ShoppingCartState(totalPrice = "0", showPlaceholder = false)
    }
  }

  /**
   * variants may be null, but EMPTY uses an empty list, so callers must handle both an empty list
   * and null. selectedId may be null when nothing is chosen.
   */
  data class SortingUiState(
    val label: String,
    val variants: List<SelectionItem>?,
    val selectedId: String?
  ) {
    companion object {
      val EMPTY = SortingUiState(label = "", variants = emptyList(), selectedId = null)
    }
  }

  /**
   * Each method receives only its slice of ViewState, so an implementation can update one part of
   * the screen without touching the rest.
   */
  interface Renderer {
    fun renderInitialLoading(isInitialLoading: Boolean)
    fun renderFiltersVisibility(isFilterBarVisible: Boolean)
    fun renderFilterBarState(filterBarState: FilterBarState)
    fun renderSpecialOffersCategoriesState(specialOffersCategoriesState: SpecialOffersCategoriesState)
    fun renderPageLoaded(isPageLoaded: Boolean)
    fun renderNewsError(newsError: Oneshot<String>?)
    /**
     * The page state travels with the list state, so the list and its paging status are rendered
     * together.
     */
    fun renderProductListUiState(productListUiState: ProductListUiState?, pageState: PagedListState?)
    fun renderError(error: ErrorState)
    /**
     * The visibility flag and the sorting data come in one call, so the dialog always has its
     * label and variants when it is shown.
     */
    fun renderSortingDialogState(isSortingDialogVisible: Boolean, sortingUiState: SortingUiState)
    fun renderContent(isContent: Boolean)
    fun renderShoppingCartState(shoppingCartState: ShoppingCartState)
    fun renderNothingFound(isNothingFound: Boolean)
    fun renderDeliveryRestrictionDialogState(deliveryRestrictionDialogState: DeliveryRestrictionDialogState)
    fun renderIsPermissionDialogVisible(isPermissionDialogVisible: SingleEvent<Boolean>?)
    fun renderIsCameraPermissionSettingsDialogVisible(isCameraPermissionSettingsDialogVisible: Boolean)
  }

  interface View : MviView<ViewState> {
    fun onBackClicked(): Observable<Unit>
    fun onShoppingCartClicked(): Observable<Unit>
    fun onSearchClicked(): Observable<Unit>
    fun onRefreshContentClicked(): Observable<Unit>
    fun onLastPageRetryClicked(): Observable<Unit>
    fun onProductSelected(): Observable<ProductItem>
    fun onProductFavoriteButtonClicked(): Observable<ProductItem>
    fun onProductIncremented(): Observable<ProductItem>
    fun onProductDecremented(): Observable<ProductItem>
    fun onCategoryItemClicked(): Observable<SimpleCategory>
    fun onFilterClicked(): Observable<SortAndFilterBarAction>
    /**
     * Emits a String, the same type as SortingUiState.selectedId.
     */
    fun onSortDialogSubmitted(): Observable<String>
    fun onSortDialogDismissed(): Observable<Unit>
    fun onSpecialOffersCategoryFiltersSelected(): Observable<Set<String>>
    fun onSpecialOffersCategoryFiltersDismissed(): Observable<Unit>
    fun onNewsErrorShown(): Observable<Unit>
    /**
     * Unlike most intents here, this one carries an Int value rather than Unit.
     */
    fun onNextPageScrolled(): Observable<Int>
    fun onChangeDeliveryDialogPositiveButton(): Observable<Unit>
    fun onChangeDeliveryDialogNegativeButton(): Observable<Unit>
    fun onDeliveryRestrictionDialogDismissed(): Observable<Unit>
    fun onCameraPermissionGranted(): Observable<Unit>
    fun onCameraPermissionDenied(): Observable<Unit>
    fun onCameraPermissionDialogDismissed(): Observable<Unit>
    fun onBarcodeSearchClicked(): Observable<Unit>
  }
}
