/*
 * Shows a list of PromotionItem in an Epoxy-backed RecyclerView, with pull-to-refresh, a toolbar
 * back button and an empty-state message. UI input becomes (event id, payload) pairs accepted on
 * eventsRelay, and each View method returns that relay filtered by one id from the event
 * constants, for the presenter taken from screenScope. New state arrives in renderViewState, which
 * passes it with the previous state to a diff dispatcher. initializeView creates the epoxy
 * controller that renderFavourites fills, and onDestroyView releases it.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.FavouriteSaleControllerBinding
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.SaleListEpoxy

internal class FavouriteSalesController() :
  ScopedMviController<FavouriteSalesScreen.ViewState, FavouriteSalesScreen.View, FavouriteSalesPresenter>(),
  FavouriteSalesScreen.Renderer,
  FavouriteSalesScreen.View {

  /**
   * Built with this controller as its target; renderViewState hands it each new state together
   * with previousViewState.
   */
  private val dispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  /**
   * Null until initializeView and again after onDestroyView; renderFavourites skips setData while
   * it is null.
   */
  private var epoxyController: FavouriteEpoxyController? = null

  override fun onLoginClick(): Observable<Unit> {
    return binding.favouritesNothingButton.clicks().debounceEvents()
  }

  override fun onOpenDetails(): Observable<Int> {
    return eventsRelay.filterDebounced(EVENT_ITEM_CLICKED)
  }

  override fun onAttached(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_ON_ATTACH)
  }

  override fun onBackClicked(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_BACK_CLICKED)
  }

  override fun onFavouriteClicked(): Observable<PromotionItem> {
    return eventsRelay.filterEvents(EVENT_FAVOURITE_CLICKED)
  }

  override fun onAnalyticsScroll(): Observable<Unit> {
    // take(1) completes the stream after the first scroll event, so a subscriber sees one event
    // however many scroll changes the listener reports.
    return eventsRelay
      .filterEvents<Unit>(EVENT_ANALYTICS_SCROLL)
      .take(1)
  }

  override fun onRefresh(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_REFRESH)
  }

  override fun onClearRefresh(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_CLEAR_REFRESH)
  }

  override fun onAttach(view: View) {
    super.onAttach(view)
    eventsRelay.accept(EVENT_ON_ATTACH to Unit)
  }

  override fun onDestroyView(view: View) {
    // Detaching the adapter and dropping the reference before super lets the epoxy controller go
    // with the view; render calls after this leave the list alone.
    binding.favouriteSalesEpoxyController.adapter = null
    epoxyController = null
    super.onDestroyView(view)
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig {
    return object : ScopedMviController.ScopedConfig {
      override val presenterClass: Class<FavouriteSalesPresenter> = FavouriteSalesPresenter::class.java
    }
  }

  override fun createPresenter(): FavouriteSalesPresenter =
    screenScope.getInstance(FavouriteSalesPresenter::class.java)

  override fun renderViewState(viewState: FavouriteSalesScreen.ViewState) {
    dispatcher.dispatch(viewState, previousViewState)
  }

  override fun renderFavourites(
    sales: List<PromotionItem>?,
    defaultCategoryName: CharSequence,
    favouritesButtonText: CharSequence
  ) {
    binding.toolbar.title = favouritesButtonText

    // A null list keeps the items already shown, while the toolbar title above is still updated.
    sales?.let { promoItems ->
      epoxyController?.setData(
        SaleListEpoxy(
          null,
          promoItems,
          null,
          null,
          true,
          defaultCategoryName
        )
      )
    }
  }

  override fun renderIsEmpty(
    isEmpty: Boolean,
    isLoggedIn: Boolean?,
    noFavouritesTitle: CharSequence,
    noFavouritesDescription: CharSequence,
  ) {
    // Only visibility depends on isEmpty; the texts and top drawable below are set on every call.
    binding.favouritesNothingText.isVisible = isEmpty
    binding.favouritesNothingDescription.isVisible = isEmpty
    binding.favouritesNothingText.text = noFavouritesTitle
    binding.favouritesNothingDescription.text = noFavouritesDescription
    binding.favouritesNothingText.setCompoundDrawablesRelativeWithIntrinsicBounds(
      null,
      ContextCompat.getDrawable(activity!!, R.drawable.ic_folder_empty),
      null,
      null
    )
  }

  override fun renderIsRefreshing(isRefreshing: Boolean?) {
    // A null flag changes nothing and sends no event; a non-null one is applied and then followed
    // by EVENT_CLEAR_REFRESH on the relay.
    isRefreshing?.let {
      binding.refresh.isRefreshing = it
      eventsRelay.accept(EVENT_CLEAR_REFRESH to Unit)
    }
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return FavouriteSaleControllerBinding.inflate(inflater, container, false)
  }

  override fun initializeView(rootView: View) {
    binding.favouriteSalesEpoxyController.recycledViewPool.clear()
    binding.favouriteSalesEpoxyController.setOnScrollChangeListener { _, _, _, _, _ ->
      eventsRelay.accept(EVENT_ANALYTICS_SCROLL to Unit)
    }

    // The epoxy controller gets the same eventsRelay, so events it accepts reach the filtered
    // streams above.
    val epoxy = FavouriteEpoxyController(eventsRelay).also {
      epoxyController = it
    }
    binding.favouriteSalesEpoxyController.setController(epoxy)
    binding.toolbar.setNavigationOnClickListener { eventsRelay.accept(EVENT_BACK_CLICKED to Unit) }
    binding.refresh.setOnRefreshListener { eventsRelay.accept(EVENT_REFRESH to Unit) }
  }

  /**
   * Valid only while a view exists; it casts the binding that createViewBinding inflated.
   */
  private val binding: FavouriteSaleControllerBinding
    get() = viewBinding as FavouriteSaleControllerBinding

}
