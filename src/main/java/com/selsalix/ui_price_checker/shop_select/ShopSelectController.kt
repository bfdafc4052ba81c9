/*
 * Drives the shop selection screen as an MVI view that turns user actions and render
 * acknowledgements into typed intent streams for ShopSelectPresenter. Click handlers, dialog
 * callbacks and the permission request push (id, payload) pairs into eventsRelay, and each intent
 * method filters that relay by one id. The presenter answers with view states that renderViewState
 * hands to the diff dispatcher, which calls the render methods below. Several render methods push
 * an event back as soon as they show a popup. The status bar colour is saved and overwritten in
 * initializeView and restored in onDestroyView, so those two calls must stay paired.
 */
package com.selsalix.ui_price_checker.shop_select

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.selsalix.domain_scan_and_go.cheking_scan_and_go.di.ScanGoCheckingDomainModule
import com.selsalix.domain_scan_and_go.product_bucket.di.ProductBucketDomainModule
import com.selsalix.domain_scan_and_go.product_screen.di.ProductScreenDomainModule
import com.selsalix.repository_scan_and_go.checking_scan_and_go.di.ScanGoCheckingRepositoryModule
import com.selsalix.repository_scan_and_go.manzana_controller.di.ManzanaRepositoryModule
import com.selsalix.repository_scan_and_go.payment.di.PaymentDomainRepositoryModule
import com.selsalix.repository_scan_and_go.product_bucket_screen.di.ProductBucketRepositoryModule
import com.selsalix.repository_scan_and_go.product_screen.di.ProductScreenRepositoryModule
import com.selsalix.ui_price_checker.R
import com.selsalix.ui_price_checker.ShopSelectPresenter
import com.selsalix.ui_price_checker.databinding.SagShopSelectInputControllerBinding
import com.selsalix.ui_price_checker.shop_scan.PermissionsDialog
import com.selsalix.ui_scan_and_go.onboarding.ScanGoOnboardingModule
import epoxy.listener.ScrollToTopChangeItemPositionAdapterListener
import io.reactivex.Observable
import permissions.Permissions
import ru.ralvodex.base.ui.core.util.getColorCompat
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.core.views.scan_and_go.ScanGoBottomSheetDialog
import toothpick.config.Module

class ShopSelectController :
    ScopedMviController<ShopSelectScreen.ViewState, ShopSelectScreen.View, ShopSelectPresenter>(),
    ShopSelectScreen.View, ShopSelectScreen.Renderer {
    /**
     * Receives this controller as the Renderer target, so the render methods are called from here
     * rather than directly by the presenter.
     */
    private val viewStateDispatcher =
        ViewStateDiffDispatcher.Builder().target(this).build()
    private val binding: SagShopSelectInputControllerBinding
        get() = viewBinding as SagShopSelectInputControllerBinding

    /**
     * Created in initializeView; shopSelected and renderLoading read it, so neither may run before
     * the view is initialized.
     */
    private lateinit var epoxyController: ShopsEpoxyController
    /**
     * Holds whichever GeoDialog is showing, the cant-find-geo one or the nearest-shop one, so each
     * new popup can dismiss the previous one first.
     */
    private var geoDialog: GeoDialog? = null
    private var productBucketExistDialog: ScanGoBottomSheetDialog? = null
    private var differentShopDialog: ScanGoBottomSheetDialog? = null
    /**
     * Null until initializeView runs; onDestroyView restores the colour only when it is set.
     */
    private var savedStatusBarColor: Int? = null

    private lateinit var permissionDialog: PermissionsDialog

    /**
     * Fires both from the error view's retry button and from swipe-to-refresh, because both push
     * FIRST_LOADED.
     */
    override fun listRefreshed(): Observable<Unit> =
        eventsRelay.filterEvents<Unit>(FIRST_LOADED).debounceEvents()

    override fun cantFindGeoPopupShown(): Observable<Unit> =
        eventsRelay.filterEvents(CANT_FIND_GEO_RENDERED)

    /**
     * Fires both from the find-nearest button and from the cant-find-geo dialog's click listener.
     */
    override fun findNearPressed(): Observable<Unit> =
        eventsRelay.filterEvents<Unit>(FIND_NEAR_PRESSED).debounceEvents()

    override fun geoPermissionsAsked(): Observable<Unit> =
        eventsRelay.filterEvents(ASK_GEO_RENDERED)

    override fun geoPermissionsGranted(): Observable<Boolean> =
        eventsRelay.filterEvents(ASK_GEO_RESULT)

    override fun nearestShopPopupShown(): Observable<Unit> =
        eventsRelay.filterEvents(NEAREST_SHOP_RENDERED)

    /**
     * Merges taps on a list item with the nearest-shop popup's confirm click, so the presenter
     * handles both choices the same way.
     */
    override fun shopSelected(): Observable<ShopUM> {
        return Observable.merge(
            epoxyController.chooseShopIntent(),
            eventsRelay.filterEvents<ShopUM>(SHOP_SELECTED)
        ).debounceEvents()
    }

    /**
     * Bound straight to the button's clicks rather than to eventsRelay, so the binding must
     * already exist when the presenter subscribes.
     */
    override fun scanPressed(): Observable<Unit> =
        RxView.clicks(binding.scanQrBtn).map(AnyToUnit)

    override fun viewCreated(): Observable<Unit> =
        eventsRelay.filterEvents(VIEW_CREATED)

    override fun viewDestroyed(): Observable<Unit> =
        eventsRelay.filterEvents(VIEW_DESTROYED)

    override fun createScopedConfig(): ScopedConfig =
        object : ScopedConfig {
            override val presenterClass: Class<*> = ShopSelectPresenter::class.java

            // Supplies the modules for the screen scope that createPresenter resolves
            // ShopSelectPresenter from.
            override fun screenModules(): List<Module> {
                return listOf(
                    ShopSelectModule(),
                    ScanGoCheckingDomainModule(),
                    ScanGoCheckingRepositoryModule(),
                    ProductScreenDomainModule(),
                    ProductScreenRepositoryModule(),
                    ProductBucketRepositoryModule(),
                    ProductBucketDomainModule(),
                    ScanGoOnboardingModule(),
                    ProductScreenRepositoryModule(),
                    ProductBucketRepositoryModule(),
                    ProductBucketDomainModule(),
                    PaymentDomainRepositoryModule(),
                    ManzanaRepositoryModule(),
                )
            }
        }

    override fun createPresenter(): ShopSelectPresenter =
        screenScope.getInstance(ShopSelectPresenter::class.java)

    override fun canceledBackDrop(): Observable<Unit> =
        eventsRelay.filterEvents(CANCELED_BACKDROP)

    override fun goBack(): Observable<Unit> =
        eventsRelay.filterEvents(GO_BACK)

    override fun goWithExistProductBucket(): Observable<Unit> =
        eventsRelay.filterEvents(GO_WITH_EXIST_PRODUCT_BUCKET)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
    ): ViewBinding =
        SagShopSelectInputControllerBinding.inflate(inflater, container, false)

    /**
     * Reads the current status bar colour before replacing it with white and light icons, so
     * onDestroyView can put the old colour back.
     */
    override fun initializeView(rootView: View) {
        savedStatusBarColor = activity!!.window.statusBarColor
        WindowInsetsControllerCompat(activity!!.window, activity!!.window.decorView).isAppearanceLightStatusBars =
            true
        activity!!.window.statusBarColor =
            resources!!.getColorCompat(R.color.white)
        binding.backBtn.setOnClickListener {
            eventsRelay.accept(GO_BACK to Unit)
        }

        // Retrying after an error reuses FIRST_LOADED, so it reloads exactly as a pull-to-refresh
        // does.
        binding.errorView.setButtonClickListener { eventsRelay.accept(FIRST_LOADED to Unit) }
        binding.findNearestBtn.setOnClickListener {
            eventsRelay.accept(FIND_NEAR_PRESSED to Unit)
        }
        epoxyController = ShopsEpoxyController(resources!!)
        binding.epoxyRecycler.setController(epoxyController)
        binding.epoxyRecycler.itemAnimator = null
        binding.swipeRefreshLayoutProdBucket.setOnRefreshListener { eventsRelay.accept(FIRST_LOADED to Unit) }

        epoxyController.adapter.registerAdapterDataObserver(
            ScrollToTopChangeItemPositionAdapterListener(
                binding.epoxyRecycler
            )
        )
        // Posting with zero delay puts VIEW_CREATED on the message queue instead of sending it
        // during initializeView, so it arrives only after this method has returned.
        rootView.postDelayed({
            eventsRelay.accept(VIEW_CREATED to Unit)
        }, 0)
    }

    @SuppressLint("MissingPermission")
    internal fun requestLocationPermission() {
        Permissions.from(activity!!)
            .withPermissions(ACCESS_FINE_LOCATION)
            .onUIThread()
            .doNotPromptIf(false)
            .andFallback {
                eventsRelay.accept(ASK_GEO_RESULT to false)
            }
            .run {
                eventsRelay.accept(ASK_GEO_RESULT to true)
            }
    }

    /**
     * Ignores requestCode and resultCode and re-checks the fine location permission. It sends
     * ASK_GEO_RESULT true only when the permission is granted and sends nothing otherwise.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (ContextCompat.checkSelfPermission(
                activity!!,
                ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) eventsRelay.accept(ASK_GEO_RESULT to true)

    }

    /**
     * Dismisses and drops every dialog it holds before sending VIEW_DESTROYED, so no popup
     * outlives the view. It then resets the status bar icons and colour changed in initializeView.
     */
    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        geoDialog?.dismiss()
        geoDialog = null
        productBucketExistDialog?.dismiss()
        productBucketExistDialog = null
        differentShopDialog?.dismiss()
        differentShopDialog = null
        eventsRelay.accept(VIEW_DESTROYED to Unit)
        WindowInsetsControllerCompat(activity!!.window, activity!!.window.decorView).isAppearanceLightStatusBars =
            false
        savedStatusBarColor?.let { activity!!.window.statusBarColor = it }
    }

    override fun renderCantFindGeoPopup(
        cantFindGeoPopup: Boolean,
        locationErrorTitle: CharSequence,
        locationErrorDescription: CharSequence,
        buttonLocationFindText: CharSequence,
        buttonLocationEnterText: CharSequence,
    ) {
        // When false, nothing happens and any open dialog stays. When true, CANT_FIND_GEO_RENDERED
        // is sent before the dialog is built and shown.
        if (cantFindGeoPopup) {
            eventsRelay.accept(CANT_FIND_GEO_RENDERED to Unit)
            geoDialog?.dismiss()
            // Passes an empty string as the second text and true as the last flag, whereas the
            // nearest-shop popup passes the shop address and false.
            GeoDialog(
                activity!!,
                locationErrorTitle.toString(),
                "",
                locationErrorDescription.toString(),
                buttonLocationFindText.toString(),
                buttonLocationEnterText.toString(),
                true
            ).apply {
                show()
                clickListener = {
                    eventsRelay.accept(FIND_NEAR_PRESSED to Unit)
                }
                geoDialog = this
            }
        }
    }

    override fun renderError(error: String?) {
        // Hidden for both null and "", so an empty message hides the error view exactly as no
        // error does.
        binding.errorView.isGone = error.isNullOrEmpty()
        binding.errorView.setMessage(error)
    }

    override fun renderGeoPermissions(askGeoPermissions: Boolean) {
        // Sends ASK_GEO_RENDERED before starting the request, so the acknowledgement always comes
        // before any ASK_GEO_RESULT from that request.
        if (askGeoPermissions) {
            eventsRelay.accept(ASK_GEO_RENDERED to Unit)
            requestLocationPermission()
        }
    }

    override fun renderIsDifferentShop(isDifferentShop: Boolean) {
        // A false value leaves any dialog already shown in place. A true value builds a new dialog
        // and stores it over the previous reference.
        if (isDifferentShop) {
            differentShopDialog = ScanGoBottomSheetDialog.Builder(activity!!)
                .setTopImageSrc(R.drawable.ic_logo_bucket_2)
                .setTitle(resources!!.getString(R.string.different_shop_backdrop_title))
                .setTitleTextFontAppearance(com.selsalix.ui_scan_and_go.R.style.TextAppearance_AppTheme_MuseoSansCyrl_H26)
                .setTitleAlignment(3)
                .setDescription(resources!!.getString(R.string.different_shop_backdrop_description))
                .setDescriptionAlignment(3)
                .setNegativeButton(resources!!.getString(R.string.different_shop_backdrop_negative_button)) {
                    // The negative button sends create-new and the positive button sends continue,
                    // and the presenter sees each through its own intent.
                    eventsRelay.accept(
                        ON_BACKDROP_CLICK_CREATE_NEW to Unit
                    )
                }
                .setPositiveButton(resources!!.getString(R.string.different_shop_backdrop_positive_button)) {
                    eventsRelay.accept(
                        ON_BACKDROP_CLICK_CONTINUE to Unit
                    )
                }
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .build()
                .apply {
                    show()
                    // Any dismissal, including after a button press, also sends
                    // ON_BACKDROP_DISMISSED.
                    setOnDismissListener {
                        eventsRelay.accept(ON_BACKDROP_DISMISSED to Unit)
                    }
                }
        }
    }

    override fun renderLoading(isLoading: Boolean) {
        // For example, loading with five shops already listed shows only the swipe spinner.
        // Loading with null or empty data shows only the full-screen loader. When not loading,
        // both are hidden.
        val hasCurrentData =
            epoxyController.currentData != null && epoxyController.currentData!!.isNotEmpty()
        binding.swipeRefreshLayoutProdBucket.isRefreshing = isLoading && hasCurrentData
        binding.loader.isVisible = isLoading && !hasCurrentData
    }

    override fun renderNearestShopPopup(
        nearestShopFoundPopup: ShopUM?,
        shopTitle: CharSequence,
        shopButtonOther: CharSequence,
        shopButtonHere: CharSequence,
    ) {
        // A null shop means no popup and leaves any open GeoDialog as it is. A non-null shop sends
        // NEAREST_SHOP_RENDERED and replaces the current GeoDialog.
        if (nearestShopFoundPopup != null) {
            eventsRelay.accept(NEAREST_SHOP_RENDERED to Unit)
            geoDialog?.dismiss()
            GeoDialog(
                activity!!,
                shopTitle.toString(),
                nearestShopFoundPopup.addressOrCity,
                nearestShopFoundPopup.cityName ?: "",
                shopButtonOther.toString(),
                shopButtonHere.toString(),
                false
            ).apply {
                show()
                // Confirming sends the popup's own shop as SHOP_SELECTED, so it reaches the
                // presenter through shopSelected like a list tap.
                clickListener = {
                    eventsRelay.accept(SHOP_SELECTED to nearestShopFoundPopup)
                }
                geoDialog = this
            }
        }
    }

    override fun renderPermissionDialog(
        permissionDialogTitle: CharSequence,
        permissionDialogDescription: CharSequence,
        permissionDialogButtonText: CharSequence,
    ) {
        // Builds a new PermissionsDialog from the three texts on every call and overwrites the
        // stored one.
        permissionDialog = PermissionsDialog.newInstance(
            permissionDialogTitle.toString(),
            permissionDialogDescription.toString(),
            permissionDialogButtonText.toString()
        )
    }

    override fun renderProductBucketAlreadyExistDialog(isAlreadyExistBucketAvailable: Boolean) {
        // True shows a new bucket dialog and false dismisses the stored one, if any. Here the
        // negative button continues with the existing bucket and the positive button sends
        // CANCELED_BACKDROP.
        if (isAlreadyExistBucketAvailable) {
            productBucketExistDialog = ScanGoBottomSheetDialog.Builder(activity!!)
                .setTopImageSrc(R.drawable.ic_logo_bucket_2)
                .setTitle(resources!!.getString(R.string.sag_bottom_sheet_bucket_title))
                .setTitleAlignment(3)
                .setDescription(resources!!.getString(R.string.sag_bottom_sheet_bucket_description))
                .setDescriptionAlignment(3)
                .setTitleTextFontAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_Title_H26)
                .setNegativeButton(resources!!.getString(R.string.sag_bottom_sheet_bucket_button_continue)) {
                    eventsRelay.accept(
                        GO_WITH_EXIST_PRODUCT_BUCKET to Unit
                    )
                }
                .setPositiveButton(resources!!.getString(R.string.sag_bottom_sheet_bucket_button_create_new)) {
                    eventsRelay.accept(
                        CANCELED_BACKDROP to Unit
                    )
                }
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .build()
                .apply {
                    // The dismiss listener is attached before show so that every dismissal reports
                    // ON_BACKDROP_DISMISSED.
                    setOnDismissListener {
                        eventsRelay.accept(ON_BACKDROP_DISMISSED to Unit)
                    }
                }
                .apply {
                    show()
                }
        } else {
            productBucketExistDialog?.dismiss()
        }
    }

    override fun renderShops(shops: List<ShopUM>) {
        // The data set here becomes currentData, which renderLoading uses to choose between the
        // swipe spinner and the full-screen loader.
        epoxyController.setData(shops)
    }

    override fun renderToolbarAndButtons(
        chooseShop: CharSequence,
        buttonScanText: CharSequence,
        buttonFindText: CharSequence,
    ) {
        binding.apply {
            title.text = chooseShop
            buttonScan.text = buttonScanText
            buttonFind.text = buttonFindText
        }
    }

    override fun renderViewState(viewState: ShopSelectScreen.ViewState) {
        // Passes the previous state along with the new one so the dispatcher can compare them.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * Always consumes the back press and leaves the decision to the presenter through GO_BACK, the
     * same event the toolbar back button sends.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(GO_BACK to Unit)
        return true
    }

    override fun onBackdropClickContinue(): Observable<Unit> =
        eventsRelay.filterEvents(ON_BACKDROP_CLICK_CONTINUE)

    override fun onBackdropClickCreateNew(): Observable<Unit> =
        eventsRelay.filterEvents(ON_BACKDROP_CLICK_CREATE_NEW)

    /**
     * Shared by both bottom-sheet dialogs, so the presenter cannot tell from this event which one
     * was dismissed.
     */
    override fun onBackdropDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(ON_BACKDROP_DISMISSED)
}

// View event ids passed through eventsRelay
private const val SHOP_SELECTED = 0
/**
 * Each intent is selected by this id alone, so every id must stay distinct, and a new event needs
 * a new id.
 */
private const val FIRST_LOADED = 1
private const val VIEW_CREATED = 2
private const val VIEW_DESTROYED = 3
/**
 * Carries a Boolean payload, unlike the Unit events, and is read as such by geoPermissionsGranted.
 */
private const val ASK_GEO_RESULT = 4
private const val ASK_GEO_RENDERED = 5
private const val FIND_NEAR_PRESSED = 6
private const val NEAREST_SHOP_RENDERED = 7
private const val CANT_FIND_GEO_RENDERED = 8
private const val GO_WITH_EXIST_PRODUCT_BUCKET = 9
private const val CANCELED_BACKDROP = 10
private const val GO_BACK = 12
private const val ON_BACKDROP_CLICK_CREATE_NEW = 13
private const val ON_BACKDROP_CLICK_CONTINUE = 14
private const val ON_BACKDROP_DISMISSED = 15
