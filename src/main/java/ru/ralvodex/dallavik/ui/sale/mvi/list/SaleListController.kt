/*
 * Runs the sale list screen as an MVI controller. Each user action is pushed into eventsRelay as a
 * pair of event code and payload, and each intent method hands SaleListPresenter the stream for
 * one code, some of them debounced. The presenter's ViewState comes back through renderViewState,
 * where viewStateDispatcher compares it with the previous state and calls the matching render
 * methods. The epoxy controller and the bottom sheet live only between initializeView or
 * renderCategoryDialog and onDestroyView.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import app.dispatch3.MultiCallback
import io.reactivex.Observable
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.sale.Filter
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.sale.di.DomainSaleModule
import ru.ralvodex.dallavik.ui.core.utils.buildSnackbar
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.SaleListControllerBinding
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen.CategoryDialog
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen.ErrorItem
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen.Renderer
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen.ViewState
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.SalesEpoxyController
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.CategoriesModelViewModel_
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.SaleListEpoxy
import toothpick.config.Module

/**
 * Each code must stay unique, because the intent methods below pick their events out of the one
 * shared relay by this number alone.
 */
const val EVENT_ON_ATTACH = 1
const val EVENT_REFRESH_SALES = 2
const val EVENT_CATEGORY_CHECKED = 3
const val EVENT_CATEGORY_SELECTED = 4
const val EVENT_DIALOG_DISMISSED = 5
const val EVENT_ANALYTICS_SCROLL = 6
const val EVENT_ITEM_CLICKED = 7
const val EVENT_FAV_CLICKED = 8
const val EVENT_CATEGORY_CLICKED = 9
const val EVENT_FILTER_CLICKED = 10
const val EVENT_CATALOG_CLICKED = 11
const val EVENT_COLLECTION_CLICKED = 12
const val EVENT_OPEN_FAVORITES = 100
const val EVENT_NAVIGATE_CARD_TAB = 101

internal class SaleListController :
  ScopedMviController<ViewState, SaleListScreen.View, SaleListPresenter>(),
  SaleListScreen.View, Renderer {

  /**
   * Built with this controller as its target, so it calls the Renderer methods below for each
   * dispatched state.
   */
  private val viewStateDispatcher =
    ViewStateDiffDispatcher
      .Builder()
      .target(this)
      .build()

  private var bottomSheetDialog: SparBottomSheetDialog? = null
  private var epoxyController: SalesEpoxyController? = null
  /**
   * The cast holds only while a view exists, that is, after createViewBinding and before
   * onDestroyView finishes.
   */
  internal val binding get() = viewBinding as SaleListControllerBinding

  override fun createScopedConfig() = object : ScopedMviController.ScopedConfig {
    override fun screenModules(): List<Module> = listOf(DomainSaleModule())
    override val screenScopeName = "SaleListController"
    override val presenterClass = SaleListPresenter::class.java
    override val viewLayoutResource = R.layout.sale_list_controller
  }

  override fun createPresenter(): SaleListPresenter = screenScope.getInstance(SaleListPresenter::class.java)

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
    SaleListControllerBinding.inflate(inflater, container, false)

  override fun initializeView(rootView: android.view.View) {
    // The epoxy controller gets the same relay, so events it emits reach the intent methods below.
    val epoxyController = SalesEpoxyController(eventsRelay)
    binding.saleListRecyclerView.setController(epoxyController)
    this.epoxyController = epoxyController
    // Every scroll change emits an event, but onAnalyticsScroll passes on only the first one.
    binding.nestedScrollView.setOnScrollChangeListener(
      NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
        eventsRelay.accept(EVENT_ANALYTICS_SCROLL to Unit)
      }
    )
    binding.saleListRecyclerView.recycledViewPool.clear()
    binding.saleListRecyclerSwipe.setOnRefreshListener(MultiCallback(this, 6))
    binding.saleListError.setRefreshButtonClickListener { eventsRelay.accept(EVENT_REFRESH_SALES to Unit) }
    binding.saleListToolbarFavorite.setOnClickListener { eventsRelay.accept(EVENT_OPEN_FAVORITES to Unit) }
  }

  override fun onAttach(view: android.view.View) {
    super.onAttach(view)
    eventsRelay.accept(EVENT_ON_ATTACH to Unit)
  }

  /**
   * The adapter and epoxyController are dropped before the base class tears down the view, so a
   * later renderList finds a null controller and does nothing. The dialog is dismissed after that
   * and then released.
   */
  override fun onDestroyView(view: android.view.View) {
    binding.saleListRecyclerView.clearOnScrollListeners()
    binding.saleListRecyclerView.adapter = null
    epoxyController = null
    super.onDestroyView(view)
    bottomSheetDialog?.dismiss()
    bottomSheetDialog = null
  }

  /**
   * Always returns true, so the back press is consumed here and the presenter decides what happens
   * through onBackPressed.
   */
  override fun handleBack(): Boolean {
    eventsRelay.accept(EVENT_NAVIGATE_CARD_TAB to Unit)
    return true
  }

  override fun renderViewState(viewState: ViewState) {
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  /**
   * Loading swaps the swipe list and favorite button for placeholders. The shimmer is started in
   * both states, and only the placeholder's visibility changes.
   */
  override fun renderIsLoading(isLoading: Boolean) = with(binding) {
    saleListRecyclerSwipe.isVisible = !isLoading
    saleListToolbarFavorite.isVisible = !isLoading
    saleListPlaceholderFavorite.isVisible = isLoading
    saleListPlaceholder.isVisible = isLoading
    saleListPlaceholder.startShimmer()
  }

  override fun renderList(saleListEpoxy: SaleListEpoxy) {
    // A null sales value hides the list, but the data is still handed to the epoxy controller.
    binding.saleListRecyclerView.isVisible = saleListEpoxy.sales.isNotNull()
    epoxyController?.setData(saleListEpoxy)
  }

  override fun renderToolbar(toolbarHeader: CharSequence, toolbarFavorite: CharSequence) = with(binding) {
    saleListToolbarHeader.text = toolbarHeader
    saleListToolbarFavorite.text = toolbarFavorite
  }

  override fun renderListIsEmpty(listIsEmpty: Boolean?, categoryDialog: CategoryDialog) {
    // A null value means "no decision", so the empty view keeps its current state.
    listIsEmpty ?: return
    binding.salesEmpty.run {
      isVisible = listIsEmpty
      setImage(R.drawable.ic_folder_empty)
      setTitleText(categoryDialog.promoTitle)
      setDescriptionText(categoryDialog.promoDescription)
    }
  }

  /**
   * A visible state builds a new dialog each time and replaces any open one. The old dialog's
   * dismiss listener is removed first, so closing it does not emit EVENT_DIALOG_DISMISSED. A
   * hidden state dismisses the current dialog with its listener still set, so that path does emit
   * the event. The activity!! call throws if the controller has no activity.
   */
  override fun renderCategoryDialog(categoryDialog: CategoryDialog) {
    if (categoryDialog.isVisible) {
      val categoryCustomHeadersEpoxyModel = CategoriesModelViewModel_()
        .id("categories_model")
        .categories(categoryDialog)
        .changeCategoryClickListener {
          // The payload is the checked category value, which onCategoryChecked exposes as an Int.
          eventsRelay.accept(EVENT_CATEGORY_CHECKED to it)
        }
      val epoxyModels = listOf(categoryCustomHeadersEpoxyModel)
      bottomSheetDialog?.setOnDismissListener(null)
      bottomSheetDialog?.dismiss()
      val dialog = SparBottomSheetDialog.Builder(activity!!)
        .setTitle(categoryDialog.title)
        .setPositiveButton(categoryDialog.buttonText) {
          eventsRelay.accept(EVENT_CATEGORY_SELECTED to Unit)
        }
        .setContent(epoxyModels)
        .setContentHeight(R.dimen.dp400)
        .build()
      dialog.setOnDismissListener { eventsRelay.accept(EVENT_DIALOG_DISMISSED to Unit) }
      dialog.show()
      bottomSheetDialog = dialog
    } else {
      bottomSheetDialog?.dismiss()
    }
  }

  override fun renderError(error: String?) {
    // The error view is shown only for a non-null error. On null, the message is left as it was
    // and only the visibility changes.
    binding.saleListError.isVisible = error.isNotNull()
    error?.let { binding.saleListError.setMessage(it) }
  }

  override fun renderErrorView(errorItem: ErrorItem) {
    binding.saleListError.run {
      // The ErrorItem fields are turned into plain strings with toString(), so any styling in a
      // CharSequence is lost.
      setTitle(errorItem.errorTitle.toString())
      setMessage(errorItem.errorDescription.toString())
      setRefreshButtonText(errorItem.errorButtonText.toString())
    }
  }

  override fun renderSnackBarError(snackBarError: String?) {
    snackBarError?.let { showErrorSnackbar(it) }
  }

  /**
   * take(1) completes the stream after the first scroll event, so each subscription reports
   * scrolling only once.
   */
  override fun onAnalyticsScroll(): Observable<Unit> =
    eventsRelay.filterEvents<Unit>(EVENT_ANALYTICS_SCROLL).take(1)

  /**
   * Debounced, unlike the plain filterEvents streams such as onCategoryChecked.
   */
  override fun onCategoriesClick(): Observable<Unit> = eventsRelay
    .filterEvents<Unit>(EVENT_CATEGORY_CLICKED).debounceEvents()

  override fun openFavoritesIntent(): Observable<Unit> =
    eventsRelay.filterEvents(EVENT_OPEN_FAVORITES)

  override fun onAttached(): Observable<Unit> =
    eventsRelay.filterEvents(EVENT_ON_ATTACH)

  override fun onBackPressed(): Observable<Unit> =
    eventsRelay.filterEvents(EVENT_NAVIGATE_CARD_TAB)

  /**
   * Debounced as well, so repeated taps on the error view's refresh button are collapsed into one.
   */
  override fun refreshSalesIntent(): Observable<Unit> = eventsRelay
    .filterEvents<Unit>(EVENT_REFRESH_SALES).debounceEvents()

  override fun onCategoryChecked(): Observable<Int> =
    eventsRelay.filterEvents(EVENT_CATEGORY_CHECKED)

  override fun onCategorySelected(): Observable<Unit> =
    eventsRelay.filterEvents(EVENT_CATEGORY_SELECTED)

  override fun onCategoryDialogDismiss(): Observable<Unit> =
    eventsRelay.filterEvents(EVENT_DIALOG_DISMISSED)

  /**
   * Uses filterDebounced, which filters and debounces in one call, where the other debounced
   * streams chain filterEvents with debounceEvents.
   */
  override fun showDetailsIntent(): Observable<Int> =
    eventsRelay.filterDebounced(EVENT_ITEM_CLICKED)

  override fun favoriteClick(): Observable<PromotionItem> =
    eventsRelay.filterEvents<PromotionItem>(EVENT_FAV_CLICKED).debounceEvents()

  override fun selectFilter(): Observable<Filter> =
    eventsRelay.filterEvents<Filter>(EVENT_FILTER_CLICKED).debounceEvents()

  override fun showCatalog(): Observable<Unit> =
    eventsRelay.filterEvents(EVENT_CATALOG_CLICKED)

  override fun showCollection(): Observable<Int> =
    eventsRelay.filterEvents(EVENT_COLLECTION_CLICKED)
}
