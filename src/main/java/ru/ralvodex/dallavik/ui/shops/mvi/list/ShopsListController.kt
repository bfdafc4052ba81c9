/*
 * Hosts the shops list screen. It attaches an Epoxy controller to the RecyclerView, exposes user
 * intents as Observables for the ShopsListPresenter taken from the Toothpick screen scope, and
 * renders view states. Refresh requests come from the shared events relay, while choose and
 * details intents come from the Epoxy controller. Each new state goes, with the previous one, to a
 * ViewStateDiffDispatcher whose target is this controller's Renderer methods.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import entities.Params
import toothpick.config.Module
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.shops.mvi.databinding.ShopsListControllerBinding
import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM

class ShopsListController : ScopedMviController<ShopsListScreen.ViewState, ShopsListScreen.View, ShopsListPresenter>(),
  ShopsListScreen.View, ShopsListScreen.Renderer {

  private val viewStateDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()
  private val epoxyController = ShopsListEpoxyController()

  override fun createPresenter(): ShopsListPresenter {
    return screenScope.getInstance(ShopsListPresenter::class.java)
  }

  override fun refreshShopListIntent(): Observable<Boolean> {
    // Fed by event 0, which both the swipe gesture and the error button send.
    return eventsRelay
      .filterEvents<Boolean>(0)
      .debounceEvents()
  }

  /**
   * This intent passes through debounceEvents, unlike the details intent below, which is returned
   * as is.
   */
  override fun saveSelectedShopIntent(): Observable<String> {
    return epoxyController.chooseShopIntent()
      .debounceEvents()
  }

  override fun showShopDetailsIntent(): Observable<String> {
    return epoxyController.showShopDetailsIntent()
  }

  override fun initializeView(rootView: View) {
    with(getShopsListBinding()) {
      shopsListControllerRecyclerView.setController(epoxyController)
      shopsListControllerSwipeRefreshLayout.setOnRefreshListener {
        eventsRelay.accept(0 to true)
      }
      errorView.button
          .setOnClickListener {
            eventsRelay.accept(0 to true)
          }

    }
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return ShopsListControllerBinding.inflate(inflater, container, false)
  }

  override fun renderShops(isDelivery: Boolean, shops: List<ShopUM>?) {
    // A null list is passed on as an empty list, together with the delivery flag.
    epoxyController.setData(isDelivery, shops ?: emptyList())
  }

  override fun renderError(error: String?) {
    getShopsListBinding()
      .errorView
      .apply {
        // Visibility follows whether an error is present. Text is written only for a non-null
        // error, so hiding the view leaves the last message in place.
        isVisible = error.isNotNull()
        error?.let {
          getShopsListBinding().errorView.textView.text = it
        }
      }
  }

  override fun renderLoading(isLoading: Boolean) {
    getShopsListBinding().shopsListControllerProgressBar.isVisible = isLoading
    // Only the off state is pushed to the swipe spinner, because the pull gesture shows it by
    // itself; the progress bar follows isLoading both ways.
    if (!isLoading) {
      getShopsListBinding().shopsListControllerSwipeRefreshLayout.isRefreshing = false
    }
  }

  override fun renderViewState(viewState: ShopsListScreen.ViewState) {
    // previousViewState comes from the base controller and is sent alongside the new state for the
    // diff dispatcher.
    val previousViewState = previousViewState
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  override fun createScopedConfig(): ScopedConfig {
    return object : ScopedConfig {
      override val presenterClass: Class<ShopsListPresenter>
        get() = ShopsListPresenter::class.java

      override fun screenBindings(): ToothpickModuleBindings {
        return object : ToothpickModuleBindings {
          override fun bindInto(module: Module) {
            // Binds Params, built from the default screen scope name, into this screen's Toothpick
            // module.
            module.bind(Params::class.java)
                .toInstance(Params(defaultScreenScopeName))
          }
        }
      }
    }
  }

  private fun getShopsListBinding(): ShopsListControllerBinding {
    // The cast holds because createViewBinding returns a ShopsListControllerBinding.
    return viewBinding as ShopsListControllerBinding
  }
}
