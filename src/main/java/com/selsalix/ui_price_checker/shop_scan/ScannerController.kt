/*
 * Drives a camera barcode scanner screen in the MVI pattern: it reads shop QR codes,
 * purchase-confirmation QR codes or product barcodes, depending on which render method the
 * presenter last called, and turns user actions into events. Each scan, button press or dialog
 * result is pushed into eventsRelay as an event id paired with a payload. Each
 * Observable-returning method hands the presenter the stream filtered to one id. The presenter
 * answers through renderViewState, whose dispatcher calls the render methods below; switching mode
 * swaps the decoder factory and activeCallback, and decoding restarts only if scanningActive is
 * already true.
 */
package com.selsalix.ui_price_checker.shop_scan

import android.Manifest
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.selsalix.domain_price_checker.shop_scan.ProductScannerModel
import com.selsalix.domain_scan_and_go.cheking_scan_and_go.ScanGoCheckingModel
import com.selsalix.domain_scan_and_go.cheking_scan_and_go.di.ScanGoCheckingDomainModule
import com.selsalix.domain_scan_and_go.onboarding.ScanGoOnboardingModel
import com.selsalix.domain_scan_and_go.onboarding.di.ScanGoOnboardingDomainModule
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import com.selsalix.repository_scan_and_go.checking_scan_and_go.di.ScanGoCheckingRepositoryModule
import com.selsalix.repository_scan_and_go.onboarding.di.ScanGoOnboardingRepositoryModule
import com.selsalix.ui_price_checker.R
import com.selsalix.ui_price_checker.databinding.SagScannerControllerBinding
import com.selsalix.ui_scan_and_go.onboarding.ScanGoOnboardingModule
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreenModule
import com.selsalix.ui_scan_and_go.product.ProductScreenModule
import io.reactivex.Observable
import permissions.Permissions
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.core.views.scan_and_go.ScanGoBottomSheetDialog
import toothpick.config.Module

/**
 * Serves as both View (the event streams) and Renderer (the render methods) for
 * SAGScannerPresenter; its scoped dependencies come from the modules listed in createScopedConfig.
 */
internal class ScannerController : ScopedMviController<ScannerScreen.ViewState, ScannerScreen.View, SAGScannerPresenter>(), ScannerScreen.View, ScannerScreen.Renderer {

  /**
   * Lazy because activity exists only once the controller is attached; it is first built on the
   * first non-blank scan, and activity!! throws if that happens while detached.
   */
  private val beepManager by lazy {
    BeepManager(activity!!)
  }
  /**
   * Targets this controller as Renderer; renderViewState passes it both the new and the previous
   * view state.
   */
  private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
      .target(this)
      .build()
  /**
   * True from startDecoding until renderScannerStop or renderScanningIsBlocked(true); mode
   * switches restart decoding with the new callback only while it is true, so a mode switch alone
   * does not start the camera.
   */
  private var scanningActive = false

  /**
   * Filter of scan code.
   */
  private val productDecoderFactory = DefaultDecoderFactory(arrayListOf(
      BarcodeFormat.AZTEC,
      BarcodeFormat.CODABAR,
      BarcodeFormat.CODE_39,
      BarcodeFormat.CODE_93,
      BarcodeFormat.CODE_128,
      BarcodeFormat.DATA_MATRIX,
      BarcodeFormat.EAN_8,
      BarcodeFormat.EAN_13,
      BarcodeFormat.ITF,
      BarcodeFormat.MAXICODE,
      BarcodeFormat.PDF_417,
      BarcodeFormat.RSS_14,
      BarcodeFormat.RSS_EXPANDED,
      BarcodeFormat.UPC_A,
      BarcodeFormat.UPC_E,
      BarcodeFormat.UPC_EAN_EXTENSION,
      BarcodeFormat.ITF
  ))
  /**
   * Used in shop QR mode; null or blank results are ignored, otherwise a beep plays and the text
   * goes out as EVENT_QR_SCANNED to qrScanned().
   */
  private val shopQrCallback = BarcodeCallback { result ->
    if (result.text.isNullOrBlank().not()) {
      beepManager.playBeepSound()
      eventsRelay.accept(EVENT_QR_SCANNED to result.text)
    }
  }
  /**
   * Need for accept purchase
   */
  private val purchaseCallback = BarcodeCallback { result ->
    if (result.text.isNullOrBlank().not()) {
      // Purchase confirmation scans go out as EVENT_GO_TO_FIRST_STEP, which both
      // qrScanResultToCheckFirstStep() and goToFirstStep() receive.
      beepManager.playBeepSound()
      eventsRelay.accept(EVENT_GO_TO_FIRST_STEP to result.text)
    }
  }
  /**
   * Restricts decoding to QR codes; shared by shop QR mode and purchase confirmation mode.
   */
  private val qrDecoderFactory = DefaultDecoderFactory(arrayListOf(
      BarcodeFormat.QR_CODE
  ))
  /**
   * Used in product mode; emits the barcode text as EVENT_PRODUCT_SCANNED, the same event the
   * manual entry dialog emits.
   */
  private val productCallback = BarcodeCallback { result ->
    if (result.text.isNullOrBlank().not()) {
      beepManager.playBeepSound()
      eventsRelay.accept(EVENT_PRODUCT_SCANNED to result.text)
    }
  }
  /**
   * Callback handed to decodeContinuous by startDecoding; starts in shop QR mode and is reassigned
   * by renderIsScanningShopQR and renderPurchaseConfirmation, so a new value takes effect only
   * when startDecoding runs again.
   */
  private var activeCallback: BarcodeCallback = shopQrCallback

  /**
   * Set only by renderPermissionDialog; the permission fallback in initializeView reads it, so
   * that render must have run first or the access throws.
   */
  private lateinit var permissionsDialog: PermissionsDialog
  /**
   * Replaced on every renderProductCodeDialog call; the manual entry button reads it, so it must
   * be set before that button is clicked.
   */
  internal lateinit var productCodeDialog: ProductCodeDialog
  /**
   * Holds the last different-shop dialog so its button handlers can dismiss it; the handlers read
   * it at click time, after it is assigned below show().
   */
  internal var scanGoDialog: ScanGoBottomSheetDialog? = null

  /**
   * Casts the viewBinding filled by createViewBinding; throws if the view is not created, which is
   * why the activity lifecycle callbacks below use a safe cast instead.
   */
  internal val binding: SagScannerControllerBinding
    get() = viewBinding as SagScannerControllerBinding

  override fun goWithExistProductBucket(): Observable<Unit> {
    return eventsRelay.filterEvents<Unit>(EVENT_GO_WITH_EXIST_PRODUCT_BUCKET)
  }

  /**
   * The unchecked cast narrows the scoped Router to the route types the presenter takes; every
   * dependency is resolved from screenScope.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createPresenter(): SAGScannerPresenter {
    return SAGScannerPresenter(
        screenScope.getInstance(AppSchedulers::class.java),
        screenScope.getInstance(ResourceReader::class.java),
        screenScope.getInstance(DynamicResourceReader::class.java),
        screenScope.getInstance(Router::class.java) as Router<Route, RouteContext>,
        screenScope.getInstance(ScanGoCheckingModel::class.java),
        screenScope.getInstance(ProductScannerModel::class.java),
        screenScope.getInstance(ScanGoOnboardingModel::class.java),
        screenScope.getInstance(ProductScreenModel::class.java),
        key()
    )
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig {
    return object : ScopedMviController.ScopedConfig {

      override val presenterClass = SAGScannerPresenter::class.java

      /**
       * These modules fill the screen scope that createPresenter reads from; a presenter
       * dependency that none of them binds fails to resolve at getInstance.
       */
      override fun screenModules(): List<Module> {
        return listOf(
            ShopScanModule(),
            ProductScreenModule(),
            ProductBucketScreenModule(),

            ScanGoCheckingDomainModule(),
            ScanGoCheckingRepositoryModule(),
            ScanGoOnboardingDomainModule(),
            ScanGoOnboardingRepositoryModule(),

            ScanGoOnboardingModule()
        )
      }
    }
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    // With attachToParent false, inflate returns the layout root without adding it to container.
    return SagScannerControllerBinding.inflate(inflater, container, /* attachToParent */ false)
  }

  override fun initializeView(rootView: View) {
    // Default close action until a mode render replaces this listener with one that emits an
    // event.
    binding.closeBtn.setOnClickListener {
      activity!!.onBackPressed()
    }
    binding.manualEnterBtn.setOnClickListener {
      // The listener is set again on every click before show, keyed by PROCUCT_CODE_DIALOG_KEY; a
      // null code in the result bundle emits nothing, while any other string goes out exactly like
      // a scanned barcode.
      productCodeDialog.setFragmentListener(PROCUCT_CODE_DIALOG_KEY, OnDialogEventListener { _, result ->
        result.getString(PRODUCT_CODE_DIALOG_RESULT_KEY)?.let { productCode ->
          eventsRelay.accept(EVENT_PRODUCT_SCANNED to productCode)
        }
      })
      productCodeDialog.show(requireFragmentManager(), PROCUCT_CODE_DIALOG_KEY)
    }
    // Tapping the error banner reuses the manual entry flow.
    binding.errorToast.setOnClickListener {
      binding.manualEnterBtn.performClick()
    }

    // Camera permission request: the run block starts decoding, andFallback shows
    // permissionsDialog instead, and a true result from that dialog leaves the screen through
    // onBackPressed.
    Permissions.from(activity!!)
        .withPermissions(Manifest.permission.CAMERA)
        .onUIThread()
        .doNotPromptIf(false)
        .andFallback {
          permissionsDialog.setFragmentListener(PERMISSION_DIALOG_KEY, OnDialogEventListener { _, result ->
            if (result.getBoolean(PERMISSION_DIALOG_RESULT_KEY)) {
              activity!!.onBackPressed()
            }
          })
          permissionsDialog.show(requireFragmentManager(), PERMISSION_DIALOG_KEY)
        }
        .run {
          startDecoding()
        }

    // Runs once just before the next draw, when binding.frame has its laid-out size, so the
    // overlay can cut its mask around the frame with the rounded corner radius.
    OneShotPreDrawListener.add(binding.cameraMaskOverlay, Runnable {
      binding.cameraMaskOverlay.setViewToMask(
          binding.frame,
          resources!!.getDimension(R.dimen.camera_frame_radius)
      )
    })
  }

  override fun renderViewState(viewState: ScannerScreen.ViewState) {
    // previousViewState comes from the base controller; the dispatcher receives both states and
    // calls the render methods on this controller.
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  override fun qrScanned(): Observable<String> {
    return eventsRelay.filterEvents<String>(EVENT_QR_SCANNED)
  }

  override fun qrScanResultToCheckFirstStep(): Observable<String> {
    return eventsRelay.filterEvents<String>(EVENT_GO_TO_FIRST_STEP)
  }

  override fun productScanned(): Observable<String> {
    return eventsRelay.filterEvents<String>(EVENT_PRODUCT_SCANNED)
  }

  override fun renderDifferentShop(isDifferentShop: Boolean) {
    if (isDifferentShop) {
      val dialog = ScanGoBottomSheetDialog.Builder(activity!!)
          .setTopImageSrc(R.drawable.ic_logo_bucket_2)
          .setTitle(resources!!.getString(R.string.different_shop_backdrop_title))
          .setTitleAlignment(Gravity.LEFT)
          .setTitleTextFontAppearance(com.selsalix.ui_scan_and_go.R.style.TextAppearance_AppTheme_MuseoSansCyrl_H26)
          .setDescription(resources!!.getString(R.string.different_shop_backdrop_description))
          .setDescriptionAlignment(Gravity.LEFT)
          .setNegativeButton(resources!!.getString(R.string.different_shop_backdrop_negative_button)) {
            // Each button emits its own event, then dismisses the dialog through scanGoDialog,
            // which also fires the dismiss listener below, so the presenter can see
            // EVENT_CANCELED_BACK_DROP after either button.
            eventsRelay.accept(EVENT_RETURN_TO_GEOLOCATION to Unit)
            scanGoDialog?.dismiss()
          }
          .setPositiveButton(resources!!.getString(R.string.different_shop_backdrop_positive_button)) {
            eventsRelay.accept(EVENT_RETURN_TO_MAIN_SCREEN to Unit)
            scanGoDialog?.dismiss()
          }
          .setButtonOrientation(LinearLayout.HORIZONTAL)
          .build()
      dialog.show()
      scanGoDialog = dialog
      dialog.setOnDismissListener {
        eventsRelay.accept(EVENT_CANCELED_BACK_DROP to Unit)
      }
    }

    // Re-registers activeCallback on every render of this flag, as long as scanning was running.
    if (scanningActive) {
      startDecoding()
    }
  }

  override fun returnToMainScreen(): Observable<Unit> {
    return eventsRelay.filterEvents<Unit>(EVENT_RETURN_TO_MAIN_SCREEN)
  }

  override fun returnToGeolocation(): Observable<Unit> {
    return eventsRelay.filterEvents<Unit>(EVENT_RETURN_TO_GEOLOCATION)
  }

  override fun canceledBackDrop(): Observable<Unit> {
    return eventsRelay.filterEvents<Unit>(EVENT_CANCELED_BACK_DROP)
  }

  override fun renderIsScanningShopQR(isScanningShopQR: Boolean, scanDescription: CharSequence) {
    if (isScanningShopQR) {
      // Shop QR mode reads only QR codes and close emits EVENT_BACK_PRESSED; product mode reads
      // the broad product format list and close emits EVENT_GO_TO_PRODUCT_BUCKET.
      binding.barcodeScannerView.decoderFactory = qrDecoderFactory
      activeCallback = shopQrCallback

      binding.closeBtn.setOnClickListener {
        eventsRelay.accept(EVENT_BACK_PRESSED to Unit)
      }
    } else {
      binding.barcodeScannerView.decoderFactory = productDecoderFactory
      activeCallback = productCallback

      binding.closeBtn.setOnClickListener {
        eventsRelay.accept(EVENT_GO_TO_PRODUCT_BUCKET to Unit)
      }
    }
    // decodeContinuous is called again so the new callback takes over; skipped if scanning was
    // never started or was stopped.
    if (scanningActive) {
      startDecoding()
    }
    if (isScanningShopQR) {
      binding.hintText.setText(R.string.shop_scanner_hint)
    } else {
      // In product mode the hint comes from the presenter; in shop QR mode a fixed string resource
      // is used and scanDescription is ignored.
      binding.hintText.text = scanDescription
    }
  }

  override fun renderNotFoundError(notFoundError: Boolean) {
    if (notFoundError) {
      // Shown on each render where the flag is true.
      Toast.makeText(activity!!, "not found", Toast.LENGTH_SHORT).show()
    }
  }

  override fun renderFoundProduct(foundProduct: ProductUM?, isSAG: Boolean, dialogButtonHomeText: CharSequence, dialogButtonNextText: CharSequence) {
    // A null product means there is nothing to show on this render.
    if (foundProduct == null) {
      return
    }
    if (isSAG) {
      // The scan-and-go flow moves to another screen instead of showing the dialog.
      eventsRelay.accept(EVENT_GO_NEW_SCREEN to Unit)
    } else {
      // A missing original price is passed as an empty string.
      val dialog = ProductDialog.newInstance(
          foundProduct.name,
          foundProduct.unitText,
          foundProduct.priceText,
          foundProduct.originalPriceText ?: "",
          foundProduct.discountPercent
      )
      dialog.setButtonHomeText(dialogButtonHomeText)
      dialog.setButtonNextText(dialogButtonNextText)
      dialog.show(requireFragmentManager(), "SAGProductDialog")

      dialog.homeClickListener = {
        eventsRelay.accept(EVENT_GO_HOME_PRESSED to Unit)
      }
      // Dismissing the dialog reports EVENT_FOUND_PRODUCT_SHOWN, the same event renderError sends
      // after a delay when there is no error.
      dialog.dismissListener = {
        eventsRelay.accept(EVENT_FOUND_PRODUCT_SHOWN to Unit)
      }
    }
  }

  override fun goNewScreen(): Observable<Unit> {
    return eventsRelay.filterEvents<Unit>(EVENT_GO_NEW_SCREEN)
  }

  override fun goHomePressed(): Observable<Unit> {
    return eventsRelay.filterEvents<Unit>(EVENT_GO_HOME_PRESSED)
        .debounceEvents()
  }

  override fun goToFirstStep(): Observable<String> {
    return eventsRelay.filterEvents<String>(EVENT_GO_TO_FIRST_STEP)
  }

  /**
   * Only true stops the camera; false leaves the current state untouched, so decoding resumes only
   * through a later startDecoding.
   */
  override fun renderScannerStop(stopScanner: Boolean) {
    if (stopScanner) {
      scanningActive = false
      binding.barcodeScannerView.stopDecoding()
    }
  }

  override fun renderProductCodeDialog(dialogTitle: CharSequence, dialogHint: CharSequence, dialogButtonText: CharSequence) {
    // Builds a new dialog instance on each render; the manual entry button shows whichever
    // instance is current.
    productCodeDialog = ProductCodeDialog.newInstance(
        dialogTitle.toString(),
        dialogHint.toString(),
        dialogButtonText.toString()
    )
  }

  override fun renderPermissionDialog(permissionDialogTitle: CharSequence, permissionDialogDescription: CharSequence, permissionDialogButtonText: CharSequence) {
    permissionsDialog = PermissionsDialog.newInstance(
        permissionDialogTitle.toString(),
        permissionDialogDescription.toString(),
        permissionDialogButtonText.toString()
    )
  }

  override fun renderPurchaseConfirmation(isPurchaseConfirmation: Boolean) {
    // Purchase confirmation also reads only QR codes but routes results to purchaseCallback; false
    // changes nothing, so leaving this mode takes another render such as renderIsScanningShopQR.
    if (isPurchaseConfirmation) {
      binding.barcodeScannerView.decoderFactory = qrDecoderFactory
      activeCallback = purchaseCallback
      binding.closeBtn.setOnClickListener {
        eventsRelay.accept(EVENT_ERROR_SHOWN to Unit)
      }
      if (scanningActive) {
        startDecoding()
      }

      binding.agreeWithPurchase.visibility = View.VISIBLE
      binding.hintText.setText(R.string.shop_scanner_hint)
    }
  }

  /**
   * Unlike the mode renders, false starts decoding unconditionally, even if scanning was never
   * active.
   */
  override fun renderScanningIsBlocked(scanningIsBlocked: Boolean) {
    if (scanningIsBlocked) {
      scanningActive = false
      binding.barcodeScannerView.stopDecoding()
    } else {
      startDecoding()
    }
  }

  override fun renderEnterButton(enterButtonText: CharSequence) {
    binding.manualEnterBtn.text = enterButtonText
  }

  override fun handleBack(): Boolean {
    // Always consumes back; the presenter decides navigation from backPressed().
    eventsRelay.accept(EVENT_BACK_PRESSED to Unit)
    return true
  }

  override fun backPressed(): Observable<Unit> {
    return eventsRelay.filterEvents<Unit>(EVENT_BACK_PRESSED)
  }

  override fun onActivityResumed(activity: Activity) {
    super.onActivityResumed(activity)
    (viewBinding as? SagScannerControllerBinding)?.barcodeScannerView?.resume()
  }

  override fun onActivityPaused(activity: Activity) {
    super.onActivityPaused(activity)
    (viewBinding as? SagScannerControllerBinding)?.barcodeScannerView?.pause()
  }

  override fun onDetach(view: View) {
    // Pauses the camera when the view detaches; it resumes through onActivityResumed or
    // startDecoding.
    binding.barcodeScannerView.pause()
  }

  override fun renderManualCodeEnter(isScanningShopQR: Boolean, isManualEnterEnabled: Boolean?) {
    // A null flag counts as disabled, and the button is hidden in shop QR mode regardless.
    binding.manualEnterBtn.isVisible = isScanningShopQR.not() && isManualEnterEnabled == true
  }

  override fun renderLoading(isLoading: Boolean) {
    binding.loader.isVisible = isLoading
    // The hint gives way to the loader while loading.
    binding.hintText.isGone = isLoading
  }

  override fun renderError(error: String?) {
    // A non-empty error shows the banner and emits EVENT_ERROR_SHOWN at once; null or empty waits
    // 2000 ms on the banner view and then emits EVENT_FOUND_PRODUCT_SHOWN.
    if (error.isNullOrEmpty().not()) {
      binding.errorToast.isVisible = true
      binding.errorToast.text = error
      eventsRelay.accept(EVENT_ERROR_SHOWN to Unit)
    } else {
      binding.errorToast.postDelayed({
        eventsRelay.accept(EVENT_FOUND_PRODUCT_SHOWN to Unit)
      }, 2000)
    }
  }

  override fun errorShown(): Observable<Unit> {
    return eventsRelay.filterEvents<Unit>(EVENT_ERROR_SHOWN)
        .debounceEvents()
  }

  override fun foundProductShown(): Observable<Unit> {
    return eventsRelay.filterEvents<Unit>(EVENT_FOUND_PRODUCT_SHOWN)
        .debounceEvents()
  }

  override fun goToProductBucket(): Observable<Unit> {
    return eventsRelay.filterEvents<Unit>(EVENT_GO_TO_PRODUCT_BUCKET)
  }

  private fun requireFragmentManager(): FragmentManager {
    // Throws if the controller has no activity or the host is not a FragmentActivity; every dialog
    // in this controller is shown through it.
    return (activity!! as FragmentActivity).supportFragmentManager
  }

  private fun startDecoding() {
    // Sets the flag first so later mode renders restart decoding, then registers activeCallback
    // and resumes the camera preview.
    scanningActive = true
    binding.barcodeScannerView.decodeContinuous(activeCallback)
    binding.barcodeScannerView.resume()
  }

  companion object {
    // Ids of the view events pushed into the events relay
    private const val EVENT_QR_SCANNED = 0
    private const val EVENT_PRODUCT_SCANNED = 1
    private const val EVENT_FOUND_PRODUCT_SHOWN = 2
    private const val EVENT_ERROR_SHOWN = 3
    private const val EVENT_GO_HOME_PRESSED = 4
    private const val EVENT_GO_NEW_SCREEN = 5
    /**
     * Shared by purchaseCallback and both first-step streams.
     */
    private const val EVENT_GO_TO_FIRST_STEP = 6
    private const val EVENT_GO_WITH_EXIST_PRODUCT_BUCKET = 7
    private const val EVENT_CANCELED_BACK_DROP = 8
    private const val EVENT_RETURN_TO_MAIN_SCREEN = 9
    private const val EVENT_GO_TO_PRODUCT_BUCKET = 10
    private const val EVENT_RETURN_TO_GEOLOCATION = 11
    private const val EVENT_BACK_PRESSED = 12
  }
}
