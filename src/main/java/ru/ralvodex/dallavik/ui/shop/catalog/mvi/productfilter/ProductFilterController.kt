/*
 * Runs the product filter screen by routing every user input through the shared eventsRelay as
 * (id, payload) pairs. Toolbar, reset and submit clicks, list item events and bottom-sheet
 * callbacks all enter that relay. Each onXxx method filters the relay by one id into the stream
 * the presenter consumes. New view states come back through renderViewState, which hands the
 * current and previous state to a dispatcher built with this controller as its target. The
 * presenter is built from the screen scope, which the three modules in createScopedConfig fill,
 * and from the category id in ProductFilterKey.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.shop.catalog.category.di.CategoryModule
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.ShoppingCartCatalogModule
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.multiple.showMultipleSelectBottomSheet
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.single.showSingleSelectBottomSheet
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ControllerProductFilterBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.di.ProductFilterPresentationModule
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterColorValue
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterComponentUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterSliderValue
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.controllers.ProductFilterEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer.ProductFilterToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer.SortingToUiTransformer
import toothpick.config.Module

// Event ids sent through the events relay as (id, payload) pairs
private const val EVENT_CLOSE_CLICKED = 1001
private const val EVENT_RESET_ALL_FILTERS_CLICKED = 1002
private const val EVENT_SUBMIT_CLICKED = 1003
private const val EVENT_MULTI_SELECT_DIALOG_DISMISSED = 1004
private const val EVENT_SINGLE_SELECT_DIALOG_DISMISSED = 1005
private const val EVENT_MULTI_SELECT_DIALOG_SUBMITTED = 1006
private const val EVENT_SINGLE_SELECT_DIALOG_SUBMITTED = 1007
/**
 * The 2000-range ids are never accepted in this file; only code reached through
 * ProductFilterEpoxyController, which is handed the relay, can emit them.
 */
private const val EVENT_FILTER_SLIDER_VALUE_CHANGED = 2001
private const val EVENT_FILTER_TEXT_CLICKED = 2002
private const val EVENT_FILTER_TEXT_CLEARED = 2003
private const val EVENT_FILTER_COLOR_VALUE_CHANGED = 2004

class ProductFilterController :
  ScopedMviController<ProductFilterScreen.ViewState, ProductFilterScreen.View, ProductFilterPresenter>(),
  ProductFilterScreen.View,
  ProductFilterScreen.Renderer {

  /**
   * Set in initializeView and cleared in onDestroyView, so it is null whenever no view exists.
   */
  private var binding: ControllerProductFilterBinding? = null
  private var epoxyController: ProductFilterEpoxyController? = null
  /**
   * Holds the sheet currently shown, so that a later render with a null dialog state can dismiss
   * it.
   */
  private var multiSelectDialog: BottomSheetDialog? = null
  private var singleSelectDialog: BottomSheetDialog? = null

  /**
   * Built once per controller instance rather than per view, so it outlives view recreation while
   * diffing against previousViewState.
   */
  private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  /**
   * The modules listed here supply every instance that createPresenter pulls from screenScope;
   * removing one breaks the matching getInstance call.
   */
  override fun createScopedConfig(): ScopedConfig {
    return object : ScopedConfig {
      override val viewLayoutResource: Int = R.layout.controller_product_filter
      override val presenterClass: Class<*> = ProductFilterPresenter::class.java

      override fun screenModules(): List<Module> {
        return listOf(
            ProductFilterPresentationModule(),
            ShoppingCartCatalogModule(),
            CategoryModule()
        )
      }
    }
  }

  /**
   * Each accepted id must match one filter method below, or the click reaches no presenter stream.
   */
  override fun initializeView(rootView: View) {
    binding = ControllerProductFilterBinding.bind(rootView).apply {
      toolbar.setNavigationOnClickListener { eventsRelay.accept(EVENT_CLOSE_CLICKED to Unit) }
      reset.setOnClickListener { eventsRelay.accept(EVENT_RESET_ALL_FILTERS_CLICKED to Unit) }
      submit.setOnClickListener { eventsRelay.accept(EVENT_SUBMIT_CLICKED to Unit) }

      epoxyController = ProductFilterEpoxyController(eventsRelay).also {
        list.setController(it)
      }
    }
  }

  /**
   * Open sheets are dismissed and all references are cleared before super, so nothing here
   * outlives the destroyed view.
   */
  override fun onDestroyView(view: View) {
    multiSelectDialog?.dismiss()
    multiSelectDialog = null
    singleSelectDialog?.dismiss()
    singleSelectDialog = null
    epoxyController = null
    binding = null
    super.onDestroyView(view)
  }

  override fun renderViewState(viewState: ProductFilterScreen.ViewState) {
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  override fun renderContent(filters: List<FilterComponentUi<*>?>) {
    // Null entries are dropped before Epoxy sees them, so [a, null, b] is rendered as [a, b].
    epoxyController?.setData(filters.filterNotNull())
  }

  /**
   * A non-null state opens a new sheet and stores it. A null state dismisses the stored sheet, and
   * run returns null, which clears the field. If no sheet is stored, the whole expression yields
   * null.
   */
  override fun renderMultipleSelectedDialog(multiSelectDialogState: ProductFilterScreen.MultiSelectDialogState?) {
    multiSelectDialog = multiSelectDialogState?.let {
      activity!!.showMultipleSelectBottomSheet(
          title = it.label,
          items = it.variants,
          selectedItemIds = it.selectedItems,
          submitClickListener = { selectIds ->
            eventsRelay.accept(
                EVENT_MULTI_SELECT_DIALOG_SUBMITTED to ProductFilterScreen.MultiSelectDialogResult(
                    filterId = it.filterId,
                    selectedItems = selectIds
                )
            )
          },
          dismissListener = {
            eventsRelay.accept(EVENT_MULTI_SELECT_DIALOG_DISMISSED to Unit)
          }
      )
    } ?: multiSelectDialog?.run {
      // Dismissing before the field becomes null keeps the sheet from staying on screen with no
      // reference left to close it.
      dismiss()
      null
    }
  }

  /**
   * Works like renderMultipleSelectedDialog but with one selected id, which the item-selected
   * callback reports back with this state's filterId.
   */
  override fun renderSingleSelectedDialog(singleSelectDialogState: ProductFilterScreen.SingleSelectDialogState?) {
    singleSelectDialog = singleSelectDialogState?.let {
      activity!!.showSingleSelectBottomSheet(
          title = it.label,
          items = it.variants,
          selectedItemId = it.selectedId,
          itemSelectedListener = { selectId ->
            eventsRelay.accept(
                EVENT_SINGLE_SELECT_DIALOG_SUBMITTED to ProductFilterScreen.SingleSelectDialogResult(
                    filterId = it.filterId,
                    selectedItem = selectId
                )
            )
          },
          dismissListener = {
            eventsRelay.accept(EVENT_SINGLE_SELECT_DIALOG_DISMISSED to Unit)
          }
      )
    } ?: singleSelectDialog?.run {
      dismiss()
      null
    }
  }

  /**
   * Always consumes back and sends the same event as the toolbar's navigation click, so closing is
   * left to the presenter's onCloseClicked handling.
   */
  override fun handleBack(): Boolean {
    eventsRelay.accept(EVENT_CLOSE_CLICKED to Unit)
    return true
  }

  /**
   * categoryId comes from the ProductFilterKey this controller was created with. The Router from
   * the scope is cast unchecked to the route and context types the presenter expects.
   */
  override fun createPresenter(): ProductFilterPresenter {
    return ProductFilterPresenter(
        categoryId = key<ProductFilterKey>().categoryId,
        schedulers = screenScope.getInstance(AppSchedulers::class.java),
        productListModel = screenScope.getInstance(ProductListModel::class.java),
        router = screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
        productFilterToUiTransformer = screenScope.getInstance(ProductFilterToUiTransformer::class.java),
        sortingToUiTransformer = screenScope.getInstance(SortingToUiTransformer::class.java),
        filterComponentUiResetter = screenScope.getInstance(FilterComponentUiResetter::class.java)
    )
  }

  /**
   * Close, text clicks, text clears and slider changes go through filterDebounced. Reset and
   * submit use filterThrottleFirst, and colour changes and dialog results use plain filterEvents.
   */
  override fun onCloseClicked(): Observable<Unit> {
    return eventsRelay.filterDebounced(EVENT_CLOSE_CLICKED)
  }

  override fun onResetAllFiltersClicked(): Observable<Unit> {
    return eventsRelay.filterThrottleFirst(EVENT_RESET_ALL_FILTERS_CLICKED)
  }

  override fun onSubmitClicked(): Observable<Unit> {
    return eventsRelay.filterThrottleFirst(EVENT_SUBMIT_CLICKED)
  }

  override fun onFilterTextClicked(): Observable<String> {
    return eventsRelay.filterDebounced(EVENT_FILTER_TEXT_CLICKED)
  }

  override fun onFilterTextCleared(): Observable<String> {
    return eventsRelay.filterDebounced(EVENT_FILTER_TEXT_CLEARED)
  }

  override fun onFilterSliderValueChanged(): Observable<FilterSliderValue> {
    return eventsRelay.filterDebounced(EVENT_FILTER_SLIDER_VALUE_CHANGED)
  }

  /**
   * Unlike slider changes, colour changes are filtered by id only, with no debouncing.
   */
  override fun onFilterColorValueChanged(): Observable<FilterColorValue> {
    return eventsRelay.filterEvents(EVENT_FILTER_COLOR_VALUE_CHANGED)
  }

  override fun onMultiSelectDialogSubmitted(): Observable<ProductFilterScreen.MultiSelectDialogResult> {
    return eventsRelay.filterEvents(EVENT_MULTI_SELECT_DIALOG_SUBMITTED)
  }

  override fun onMultiSelectDialogDismissed(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_MULTI_SELECT_DIALOG_DISMISSED)
  }

  override fun onSingleSelectDialogSubmitted(): Observable<ProductFilterScreen.SingleSelectDialogResult> {
    return eventsRelay.filterEvents(EVENT_SINGLE_SELECT_DIALOG_SUBMITTED)
  }

  override fun onSingleSelectDialogDismissed(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_SINGLE_SELECT_DIALOG_DISMISSED)
  }
}
