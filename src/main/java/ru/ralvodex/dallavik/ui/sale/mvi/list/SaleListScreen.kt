/*
 * Defines the sale list screen's contract. View exposes user and lifecycle events as Observable
 * streams and takes ViewState as its state type. ViewState is the snapshot of everything shown.
 * Renderer splits drawing into one method per group of ViewState fields. ErrorItem and
 * CategoryDialog are nested data classes, so ViewState equality also compares their contents.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.sale.Filter
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.entities.sale.Sales
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.SaleListEpoxy

/**
 * Scope name constant; anything resolved by name must use this exact text.
 */
const val SALE_SCREEN_SCOPE_NAME = "SaleListController"

interface SaleListScreen {

  /**
   * Unit streams signal only that an event happened; the others carry a payload such as an Int, a
   * PromotionItem or a Filter.
   */
  interface View : MviView<ViewState> {
    fun onAttached(): Observable<Unit>
    fun refreshSalesIntent(): Observable<Unit>
    fun showDetailsIntent(): Observable<Int>
    fun showCollection(): Observable<Int>
    fun showCatalog(): Observable<Unit>
    fun openFavoritesIntent(): Observable<Unit>
    fun favoriteClick(): Observable<PromotionItem>
    fun onBackPressed(): Observable<Unit>
    fun onCategoriesClick(): Observable<Unit>
    fun onCategoryDialogDismiss(): Observable<Unit>
    fun onAnalyticsScroll(): Observable<Unit>
    fun onCategorySelected(): Observable<Unit>
    fun onCategoryChecked(): Observable<Int>
    fun selectFilter(): Observable<Filter>
  }

  /**
   * Only sales, error, snackBarError and listIsEmpty may be null; every other field must always be
   * supplied.
   */
  data class ViewState(
    val sales: Sales?,
    val saleListEpoxy: SaleListEpoxy,
    val error: String?,
    val snackBarError: String?,
    val listIsEmpty: Boolean?,
    val selectedCategory: PromotionCategory,
    val categoryDialog: CategoryDialog,
    val errorItem: ErrorItem,
    val isLoading: Boolean,
    val toolbarHeader: CharSequence,
    val toolbarFavorite: CharSequence
  )

  data class ErrorItem(
    val errorTitle: CharSequence,
    val errorDescription: CharSequence,
    val errorButtonText: CharSequence
  )

  data class CategoryDialog(
    val isVisible: Boolean,
    val title: String,
    val buttonText: String,
    val categories: List<PromotionCategory>,
    val initialSelected: PromotionCategory,
    val promoTitle: CharSequence,
    val promoDescription: CharSequence
  )

  interface Renderer {
    fun renderList(saleListEpoxy: SaleListEpoxy)
    fun renderError(error: String?)
    fun renderSnackBarError(snackBarError: String?)
    /**
     * Takes categoryDialog together with listIsEmpty, so empty-list drawing can use both values.
     */
    fun renderListIsEmpty(listIsEmpty: Boolean?, categoryDialog: CategoryDialog)
    fun renderErrorView(errorItem: ErrorItem)
    fun renderIsLoading(isLoading: Boolean)
    fun renderToolbar(toolbarHeader: CharSequence, toolbarFavorite: CharSequence)
    fun renderCategoryDialog(categoryDialog: CategoryDialog)
  }
}
