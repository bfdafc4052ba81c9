/*
 * Drives a barcode scanner screen. Clicks, scanner results, attach and error callbacks are pushed
 * into eventsRelay as (code, payload) pairs. The on* methods give the presenter observables
 * filtered by those codes. Incoming view states go to a diff dispatcher that targets this
 * controller's render methods. The scoped config picks a search module by the key's shopId and
 * binds Params. The scanner is resumed when the view is initialized and the activity resumes, and
 * paused when the activity pauses and the view is destroyed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.zxing.BarcodeFormat
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.shop.search.main.di.GoSearchMainModule
import ru.ralvodex.dallavik.domain.shop.search.main.di.SearchMainModule
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ControllerBarcodeSearchBinding
import toothpick.config.Module

/**
 * Distinct codes used as the first element of each pair in eventsRelay and matched by
 * filterEvents; each must stay unique or two observables would receive the same events.
 */
const val EVENT_NAVIGATE_BACK = 1001
const val EVENT_BARCODE_FOUND = 1002
const val EVENT_ERROR_SHOWN = 1003
const val EVENT_BACK_TO_SCREEN = 1004

class BarcodeSearchController :
    ScopedMviController<
        BarcodeSearchScreen.ViewState,
        BarcodeSearchScreen.View,
        BarcodeSearchPresenter>(),
    BarcodeSearchScreen.View, BarcodeSearchScreen.Renderer {

  private val viewStateDiffDispatcher: ViewStateDiffDispatcher =
      ViewStateDiffDispatcher.Builder()
          .target(this)
          .build()

  private var binding: ControllerBarcodeSearchBinding? = null

  override fun initializeView(rootView: View) {
    binding = ControllerBarcodeSearchBinding.bind(rootView)

    binding!!.back.setOnClickListener {
      eventsRelay.accept(EVENT_NAVIGATE_BACK to Unit)
    }

    binding!!.barcodeScanner.viewFinder.setLaserVisibility(false)
    binding!!.barcodeScanner.statusView.visibility = View.GONE

    binding!!.barcodeScanner.resume()
  }

  override fun createPresenter(): BarcodeSearchPresenter =
      screenScope.getInstance(BarcodeSearchPresenter::class.java)

  override fun renderViewState(viewState: BarcodeSearchScreen.ViewState) {
    // Hands the new state together with previousViewState to the dispatcher, which was built with
    // this controller as its target.
    viewStateDiffDispatcher.dispatch(viewState, previousViewState)
  }

  override fun createScopedConfig() = object : ScopedConfig {
    override val viewLayoutResource: Int = R.layout.controller_barcode_search
    override val presenterClass: Class<BarcodeSearchPresenter> = BarcodeSearchPresenter::class.java
    // Read once from the screen key. The go shop id selects GoSearchMainModule; every other value
    // falls back to SearchMainModule.
    val shopId = key<BarcodeSearchKey>().shopId
    override fun screenModules(): List<Module> {
      return listOf<Module>(
          DomainProfileModule(),
          when (shopId) {
            SparRoute.BarcodeSearch.ShopId.go -> GoSearchMainModule()
            else -> SearchMainModule()
          }
      )
    }

    override fun screenBindings(): ToothpickModuleBindings {
      return object : ToothpickModuleBindings {
        override fun bindInto(module: Module) {
          // The same shopId is exposed to the scope as a Params instance, so injected classes can
          // read it.
          module.bind(BarcodeSearchScreen.Params::class.java).toInstance(BarcodeSearchScreen.Params(shopId))
        }
      }
    }
  }

  override fun renderLoading(isLoading: Boolean) {
    binding!!.loading.isVisible = isLoading

    // The viewfinder border is tinted green while loading and white otherwise.
    binding!!.viewfinderBorder.setColorFilter(
        ContextCompat.getColor(
            activity!!,
            if (isLoading) R.color.green else R.color.white
        )
    )
  }

  override fun renderDecoderStart(isDecoderStarted: Boolean) {
    if (isDecoderStarted) {
      // Any running decode is stopped before continuous decoding is restarted with the new
      // callback.
      binding!!.barcodeScanner.barcodeView.stopDecoding()
      binding!!.barcodeScanner.decodeContinuous { result ->
        renderLoading(true)
        eventsRelay.accept(EVENT_BARCODE_FOUND to (result.text to result.barcodeFormat))
      }
    } else {
      binding!!.barcodeScanner.barcodeView.stopDecoding()
    }
  }

  override fun renderProductNotFoundError(productNotFoundError: Oneshot<String>?) {
    // A snackbar appears only when getValue yields non-null. The trailing lambda reports
    // EVENT_ERROR_SHOWN back to the presenter.
    productNotFoundError?.getValue()?.let { errorMessage ->
      showErrorSnackbar(
          message = errorMessage,
          bgRes = R.drawable.bg_rectangle_corners_primary_10dp,
          icon = R.drawable.ic_notification_snackbar_error
      ) { eventsRelay.accept(EVENT_ERROR_SHOWN to Unit) }
    }
  }

  override fun renderCommonError(commonError: Oneshot<String>?) {
    commonError?.getValue()?.let { errorMessage ->
      showErrorSnackbar(
          message = errorMessage,
      ) { eventsRelay.accept(EVENT_ERROR_SHOWN to Unit) }
    }
  }

  override fun onBackPressed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_NAVIGATE_BACK)

  override fun onBarcodeFound(): Observable<Pair<String?, BarcodeFormat?>> =
      eventsRelay.filterEvents(EVENT_BARCODE_FOUND)

  override fun onErrorShown(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ERROR_SHOWN)

  /**
   * Routes the system back press through the same event as the back button. Returning true marks
   * it handled here, leaving navigation to the presenter.
   */
  override fun handleBack(): Boolean {
    eventsRelay.accept(EVENT_NAVIGATE_BACK to Unit)
    return true
  }

  /**
   * Emitted on every attach, including the first, so the presenter hears it both on the first
   * showing and on a return to the screen.
   */
  override fun onAttach(view: View) {
    super.onAttach(view)
    // Сообщаем о возврате на экран
    eventsRelay.accept(EVENT_BACK_TO_SCREEN to Unit)
  }

  override fun onBackToScreen(): Observable<Unit> = eventsRelay.filterEvents(EVENT_BACK_TO_SCREEN)

  /**
   * The scanner is paused while binding still exists. After binding is nulled, any render method
   * using binding!! would throw.
   */
  override fun onDestroyView(view: View) {
    binding!!.barcodeScanner.pause()
    binding = null
    super.onDestroyView(view)
  }

  /**
   * Safe calls are used because activity callbacks can arrive when no view, and thus no binding,
   * exists.
   */
  override fun onActivityPaused(activity: Activity) {
    binding?.barcodeScanner?.pause()
    super.onActivityPaused(activity)
  }

  override fun onActivityResumed(activity: Activity) {
    binding?.barcodeScanner?.resume()
    super.onActivityResumed(activity)
  }

}
