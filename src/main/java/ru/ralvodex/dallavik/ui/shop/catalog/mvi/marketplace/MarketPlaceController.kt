/*
 * An MVI controller for the marketplace screen that turns user input into events on eventsRelay
 * and renders the state that comes back. Back presses, pull-to-refresh and the error retry button
 * push pairs of an event code and a payload, and the epoxy controller gets the same relay. The
 * View methods expose these events as streams filtered by code. Each incoming view state goes,
 * together with the previous one, to a diff dispatcher that targets this controller.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import io.reactivex.Observable
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.dallavik.domain.main.di.DomainMainModule
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.shop.catalog.main.di.SparGoMarketPlaceModule
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.buildSnackbar
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ControllerMarketplaceBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.MarketPlaceScreen.Renderer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.MarketPlaceScreen.View
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.MarketPlaceScreen.ViewState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.list.MarketPlaceEpoxyController
import toothpick.config.Module

/**
 * The event codes share one relay, so each must differ from the others and from
 * EVENT_SERVICE_SELECTED, since the filters select by code alone.
 */
private const val EVENT_BACK_PRESSED = 1001
private const val EVENT_REFRESH = 1002

class MarketPlaceController :
  ScopedMviController<ViewState, View, MarketPlacePresenter>(),
  View,
  Renderer {

  /**
   * Set only between initializeView and onDestroyView; renderServices uses a safe call, so it does
   * nothing while this is null.
   */
  private var epoxyController: MarketPlaceEpoxyController? = null
  private val binding get() = viewBinding as ControllerMarketplaceBinding

  /**
   * Built once per controller with this instance as its target.
   */
  private val diffDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
    ControllerMarketplaceBinding.inflate(inflater, container, false)

  override fun createPresenter() = screenScope.getInstance(MarketPlacePresenter::class.java)

  override fun createScopedConfig() = object : ScopedMviController.ScopedConfig {
    override val presenterClass: Class<*> = MarketPlacePresenter::class.java
    override fun screenModules(): List<Module> = listOf(
      SparGoMarketPlaceModule(),
      DomainProfileModule(),
      DomainMainModule()
    )
  }

  override fun onBackPressed(): Observable<Unit> {
    return eventsRelay
      .filterEvents<Unit>(EVENT_BACK_PRESSED)
  }

  override fun onRefresh(): Observable<Unit> {
    return eventsRelay
      .filterEvents<Unit>(EVENT_REFRESH)
  }

  override fun onServiceSelected(): Observable<MarketPlaceScreen.Service> {
    return eventsRelay
      .filterThrottleFirst<MarketPlaceScreen.Service>(EVENT_SERVICE_SELECTED, 2000)
  }

  /**
   * The back event is emitted before delegating, and super's result is returned unchanged.
   */
  override fun handleBack(): Boolean {
    eventsRelay.accept(EVENT_BACK_PRESSED to Unit)
    return super.handleBack()
  }

  override fun initializeView(rootView: android.view.View) {
    MarketPlaceEpoxyController(eventsRelay).let {
      binding.list.setController(it)
      epoxyController = it
    }

    binding.swipeRefresh.setOnRefreshListener { eventsRelay.accept(EVENT_REFRESH to Unit) }
  }

  /**
   * A refresh is requested on every attach, not just the first, so coming back to the screen
   * reloads it.
   */
  override fun onAttach(view: android.view.View) {
    super.onAttach(view)
    eventsRelay.accept(EVENT_REFRESH to Unit)
  }

  /**
   * Dropped before the view is destroyed so the list controller is not held past the view's
   * lifetime.
   */
  override fun onDestroyView(view: android.view.View) {
    epoxyController = null
    super.onDestroyView(view)
  }

  override fun renderViewState(viewState: ViewState) {
    diffDispatcher.dispatch(viewState, previousViewState)
  }

  /**
   * Visibility changes on every call: with a null error the header shows and the error view hides.
   * The message and retry listener are set only when the event yields a value.
   */
  override fun renderError(error: SingleEvent<String>?) {
    binding.swipeRefresh.isRefreshing = false

    binding.header.isVisible = error.isNull()
    binding.marketplaceError.isVisible = error.isNotNull()

    error?.getValue()?.let {
      binding.marketplaceError.setMessage(it)
      binding.marketplaceError.setRefreshButtonClickListener { eventsRelay.accept(EVENT_REFRESH to Unit) }
    }
  }

  override fun renderErrorView(errorItem: MarketPlaceScreen.ErrorItem) {
    binding.marketplaceError.apply {
      setTitle(errorItem.errorTitle.toString())
      setMessage(errorItem.errorDescription.toString())
      setRefreshButtonText(errorItem.errorButtonText.toString())
    }
  }

  /**
   * The refresh spinner is stopped only once loading is over; while loading, it keeps whatever
   * state it had.
   */
  override fun renderServices(isLoading: Boolean, services: List<MarketPlaceScreen.Service>?) {
    if (!isLoading) binding.swipeRefresh.isRefreshing = false
    epoxyController?.setData(isLoading, services)
  }

  /**
   * Nothing is shown when the event is null or yields no value.
   */
  override fun renderSnackbarMessage(snackbarMessage: SingleEvent<String>?) {
    snackbarMessage?.getValue()?.let {
      buildSnackbar(
        message = it,
        maxLines = 5,
        leftIcon = R.drawable.ic_info_r
      ).show()
    }
  }
}
