/*
 * Shows a camera barcode scanner for a loyalty card that accepts only EAN-8 and EAN-13 codes.
 * Clicks, back presses, attach and scan results are pushed into eventsRelay tagged with a Way key,
 * and the per-kind Observables the presenter subscribes to are filtered back out of that one
 * relay. The presenter's states return through renderViewState, which hands them to the diff
 * dispatcher that calls the render methods here. Decoding is started and stopped by those render
 * methods and tracked in isDecoding, while the camera is paused and resumed with the activity
 * lifecycle and on detach.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.profile.mvi.R
import ru.ralvodex.dallavik.ui.profile.mvi.databinding.LoyaltyScannerControllerBinding
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyScreen.Renderer
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyScreen.View
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyScreen.ViewState

class ScannerLoyaltyController : ScopedMviController<ViewState, View, ScannerLoyaltyPresenter>(), View, Renderer {

  /**
   * Casts the base class's viewBinding to the type createViewBinding inflates, so it is only
   * usable while that binding exists.
   */
  private val binding get() = viewBinding as LoyaltyScannerControllerBinding

  /**
   * Targets this controller, which implements Renderer, so dispatched state changes arrive at the
   * render methods below.
   */
  private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
      .target(this)
      .build()

  override fun initializeView(rootView: android.view.View) {
    binding.closeBtn.setOnClickListener { eventsRelay.accept(Way.BACK to Unit) }

    binding.manualEnterBtn.setOnClickListener { eventsRelay.accept(Way.BACK to Unit) }

    // Runs before the first draw, after layout, so the frame's bounds are measured when the
    // overlay cuts its rounded mask.
    binding.cameraMaskOverlay.doOnPreDraw {
      binding.cameraMaskOverlay.setViewToMask(binding.frame, resources!!.getDimension(R.dimen.camera_frame_radius))
    }
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return LoyaltyScannerControllerBinding.inflate(inflater, container, false)
  }

  override fun createPresenter(): ScannerLoyaltyPresenter {
    return screenScope.getInstance(ScannerLoyaltyPresenter::class.java)
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig {
    return object : ScopedMviController.ScopedConfig {
      override val presenterClass = ScannerLoyaltyPresenter::class.java
    }
  }

  /**
   * Each of these three streams filters the shared relay by its own Way key, so one relay carries
   * every kind of event.
   */
  override fun onAttached(): Observable<Unit> = eventsRelay.filterEvents(Way.ATTACH)

  override fun barcodeScanned(): Observable<String> = eventsRelay.filterEvents(Way.BARCODE)

  override fun backPressed(): Observable<Unit> = eventsRelay.filterEvents(Way.BACK)

  /**
   * Returns true so the back press is consumed here, and the pop itself is left to the presenter's
   * BackPressed handling.
   */
  override fun handleBack(): Boolean {
    eventsRelay.accept(Way.BACK to Unit)
    return true
  }

  override fun renderViewState(viewState: ViewState) {
    // Passes the previous state as well, so the dispatcher has both states when deciding which
    // render methods to call.
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  override fun renderTexts(hintText: CharSequence, enterButtonText: CharSequence) {
    binding.hintText.text = hintText
    binding.manualEnterBtn.text = enterButtonText
  }

  /**
   * The loader and hint are shown one at a time: loading hides the hint and vice versa.
   */
  override fun renderLoading(isLoading: Boolean) {
    binding.loader
        .isVisible = isLoading
    binding.hintText
        .isVisible = isLoading.not()
  }

  /**
   * Tracks whether continuous decoding has been started, so renderIsScanningShopQR starts it only
   * once until a stop resets the flag.
   */
  private var isDecoding = false
  /**
   * Restricts decoding to EAN-8 and EAN-13 formats.
   */
  private val decoderFactory = DefaultDecoderFactory(arrayListOf(BarcodeFormat.EAN_8, BarcodeFormat.EAN_13))
  /**
   * decodeContinuous invokes this for every decoded result until stopDecoding, and only EAN
   * results are forwarded as BARCODE events carrying the code's text.
   */
  private val barcodeCallback = BarcodeCallback { res ->
    val barcodeResultType = res.barcodeFormat
    if (res != null && (barcodeResultType == BarcodeFormat.EAN_8 || barcodeResultType == BarcodeFormat.EAN_13)) {
      eventsRelay.accept(Way.BARCODE to res.text)
    }
  }

  /**
   * Reassigns the factory on every call, but starts decoding and the camera only while isDecoding
   * is false.
   */
  override fun renderIsScanningShopQR(isScanningShopQR: Boolean) {
    with(binding.barcodeScannerView) {
      decoderFactory = this@ScannerLoyaltyController.decoderFactory

      if (!isDecoding) {
        isDecoding = true
        decodeContinuous(barcodeCallback)
        resume()
      }
    }
  }

  /**
   * Only a non-empty message emits an event: null and "" are both ignored.
   */
  override fun renderError(error: String?) {
    if (error.isNullOrEmpty().not()) {
      eventsRelay.accept(Way.ERROR to Unit)
    }
  }

  /**
   * A false value leaves decoding as it is, and only true stops it and clears isDecoding.
   */
  override fun renderScannerStop(stopScanner: Boolean) {
    if (stopScanner) {
      isDecoding = false
      binding.barcodeScannerView.stopDecoding()
    }
  }

  /**
   * Unblocking restarts decoding and the camera regardless of isDecoding's previous value.
   */
  override fun renderScanningIsBlocked(scanningIsBlocked: Boolean) {
    if (scanningIsBlocked) {
      isDecoding = false
      binding.barcodeScannerView.stopDecoding()
    } else {
      isDecoding = true
      binding.barcodeScannerView.decodeContinuous(barcodeCallback)
      binding.barcodeScannerView.resume()
    }

  }


  override fun onActivityPaused(activity: Activity) {
    super.onActivityPaused(activity)
    binding.barcodeScannerView.pause()
  }

  override fun onActivityResumed(activity: Activity) {
    super.onActivityResumed(activity)
    binding.barcodeScannerView.resume()
  }

  override fun onAttach(view: android.view.View) {
    super.onAttach(view)
    eventsRelay.accept(Way.ATTACH to Unit)
  }

  /**
   * Pauses the camera when the view leaves the window, mirroring the activity pause above.
   */
  override fun onDetach(view: android.view.View) {
    binding.barcodeScannerView.pause()
  }

  // for use with filterEvents
  private object Way {
    /**
     * Each key must differ from the others, since events are told apart only by this value.
     */
    const val BACK = 3
    const val ERROR = 2
    const val BARCODE = 1
    const val ATTACH = 4
  }

}
