/*
 * Hosts the product rating screen. User input becomes pairs of (event code, payload) pushed into
 * eventsRelay, and the View methods expose debounced streams of these, filtered by code.
 * ProductRatingEpoxyController shares the same relay, so list taps enter the same channel.
 * renderViewState passes each new state, together with previousViewState, to a
 * ViewStateDiffDispatcher aimed at this controller, which implements the Renderer callbacks.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.ScopedMviController.ScopedConfig
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.dallavik.domain.entities.history.Purchase
import ru.ralvodex.dallavik.domain.history.di.DomainPurchaseHistoryModule
import ru.ralvodex.dallavik.ui.core.common.ErrorPageView
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.databinding.ProductRatingControllerBinding
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingScreen.ErrorItem
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingScreen.Renderer
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingScreen.View
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingScreen.ViewState
import toothpick.config.Module

/**
 * Event codes tag the pairs on eventsRelay, and filterDebounced selects by them, so each code must
 * stay unique.
 */
const val EVENT_REFRESH_CLICKED = 1
const val EVENT_BACK_CLICKED = 2
const val EVENT_ITEM_CLICKED = 3
const val EVENT_EVALUATION_CLICKED = 4

class ProductRatingController :
  ScopedMviController<ViewState, View, ProductRatingPresenter>(),
  View, Renderer {

  /**
   * Casts the base class's viewBinding to the type that createViewBinding inflates.
   */
  private val binding: ProductRatingControllerBinding
    get() = viewBinding as ProductRatingControllerBinding

  /**
   * eventsRelay belongs to the base class, whose constructor runs before these initializers, so it
   * is already set here.
   */
  private val dispatcher = ViewStateDiffDispatcher.Builder().target(this).build()
  private val epoxyController = ProductRatingEpoxyController(eventsRelay)

  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup
  ): ViewBinding =
    ProductRatingControllerBinding.inflate(inflater, container, false)

  override fun initializeView(rootView: android.view.View) {
    super.initializeView(rootView)
    binding.productRatingList.setController(epoxyController)
    binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
  }

  override fun onAttach(view: android.view.View) {
    // Each attach pushes a refresh event, the same event that the error page's refresh button
    // sends.
    eventsRelay.accept(EVENT_REFRESH_CLICKED to Unit)
    super.onAttach(view)
  }

  override fun onBackClicked(): Observable<Unit> =
    eventsRelay.filterDebounced(EVENT_BACK_CLICKED)

  override fun onRefreshClicked(): Observable<Unit> =
    eventsRelay.filterDebounced(EVENT_REFRESH_CLICKED)

  /**
   * Item and evaluation events carry a String payload. Back and refresh events carry Unit.
   */
  override fun onItemClickListener(): Observable<String> =
    eventsRelay.filterDebounced(EVENT_ITEM_CLICKED)

  override fun onEvaluationClickListener(): Observable<String> =
    eventsRelay.filterDebounced(EVENT_EVALUATION_CLICKED)

  override fun renderIsLoading(isLoading: Boolean) {
    // While loading, the list is removed from layout and the shimmer is shown in its place.
    binding.productRatingList.isGone = isLoading
    binding.shimmer.isVisible = isLoading
  }

  override fun renderUpdatingData(updatingData: Boolean) {
    binding.uploadData.isVisible = updatingData
  }

  override fun renderError(error: String?) {
    // A null error hides the error page, but the null message is still passed to it.
    binding.productRatingError.isVisible = error.isNotNull()
    binding.productRatingError.setMessage(error)
  }

  /**
   * Fills only the texts. Visibility of the error page is set by renderError.
   */
  override fun renderErrorView(errorItem: ErrorItem) {
    with(binding.productRatingError) {
      setTitle(errorItem.errorTitle.toString())
      setMessage(errorItem.errorDescription.toString())
      setRefreshButtonText(errorItem.errorButtonText.toString())
    }
  }

  override fun renderTitles(
    toolbarTitle: CharSequence,
    ratingTitle: CharSequence,
    loaderText: CharSequence
  ) {
    binding.toolbar.title = toolbarTitle
    binding.ratingTitle.text = ratingTitle
    binding.uploadDataText.text = loaderText
  }

  override fun renderList(
    list: List<Purchase>?,
    evaluationButtonText: CharSequence,
    ratingProductViewText: CharSequence,
    emptyListTitle: CharSequence,
    emptyListDescription: CharSequence
  ) {
    // A null list hides both the title and the empty-state view. For example, an empty list shows
    // the empty view, while a list with one purchase hides it.
    binding.ratingTitle.isVisible = list.isNotNull()
    binding.emptyList.isVisible = list.isNotNull() && list?.isEmpty() == true
    binding.emptyList.setTitle(emptyListTitle)
    binding.emptyList.setDescription(emptyListDescription)
    // The refresh listener is attached again on every list render, and it emits the same refresh
    // event as onAttach.
    binding.productRatingError.setRefreshButtonClickListener {
      eventsRelay.accept(EVENT_REFRESH_CLICKED to Unit)
    }
    // The list is passed on even when null, so the Epoxy controller handles that case.
    epoxyController.setData(list, evaluationButtonText, ratingProductViewText)
  }

  override fun createPresenter(): ProductRatingPresenter =
    screenScope.getInstance(ProductRatingPresenter::class.java)

  /**
   * The back press is routed through the relay as an event. Returning true marks it as consumed.
   */
  override fun handleBack(): Boolean {
    eventsRelay.accept(EVENT_BACK_CLICKED to Unit)
    return true
  }

  /**
   * The screen scope installs DomainPurchaseHistoryModule, and createPresenter resolves
   * ProductRatingPresenter from that scope.
   */
  override fun createScopedConfig(): ScopedConfig =
    object : ScopedConfig {
      override fun screenModules(): List<Module> =
        listOf(DomainPurchaseHistoryModule())

      override val viewLayoutResource: Int = R.layout.product_rating_controller
      override val screenScopeName: String = "ProductRatingScreenScope"
      override val presenterClass: Class<ProductRatingPresenter> = ProductRatingPresenter::class.java
    }

  override fun renderViewState(viewState: ViewState) {
    dispatcher.dispatch(viewState, previousViewState)
  }
}
