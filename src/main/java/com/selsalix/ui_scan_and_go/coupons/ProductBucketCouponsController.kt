/*
 * Runs a coupon list screen as a scoped MVI controller whose presenter is built from objects in
 * the screen scope. Each new view state goes, with the previous one, to a diff dispatcher that
 * targets this controller as the Renderer. User actions (toolbar or system back, swipe refresh,
 * the retry button, coupon dialog dismissal and the delayed hiding of the error toast) are pushed
 * into eventsRelay as (id, Unit) pairs. The presenter-facing stream methods filter that relay by
 * id. Coupon taps and coupon button taps come from the epoxy controller. The dialogs and the retry
 * timer are kept in fields so onDestroyView can close them.
 */
package com.selsalix.ui_scan_and_go.coupons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.selsalix.domain_scan_and_go.manzana_controller.ManzanaControllerModel
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.coupons.dialog.coupon.BackdropCouponDialog
import com.selsalix.ui_scan_and_go.coupons.list.ProductBucketCouponsEpoxyController
import com.selsalix.ui_scan_and_go.coupons.models.CouponUM
import com.selsalix.ui_scan_and_go.databinding.CouponControllerBinding
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreenModule
import com.selsalix.ui_scan_and_go.product.ProductScreenModule
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketModule
import com.selsalix.ui_scan_and_go.utils.TimerRX

import epoxy.listener.ScrollToTopChangeItemPositionAdapterListener

import io.reactivex.Observable

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.ui.core.views.scan_and_go.ScanGoBottomSheetDialog
import com.selsalix.domain_scan_and_go.manzana_controller.di.ManzanaControllerDomainModule
import com.selsalix.repository_scan_and_go.manzana_controller.di.ManzanaRepositoryModule

import toothpick.config.Module

class ProductBucketCouponsController : ScopedMviController<ProductBucketCouponsScreen.ViewState,
        ProductBucketCouponsScreen.View,
        ProductBucketCouponsPresenter>(),
    ProductBucketCouponsScreen.View,
    ProductBucketCouponsScreen.Renderer {

    /**
     * Because this controller is the target, renderViewState can hand each state pair here and let
     * the dispatcher compare them.
     */
    private val viewStateDiffDispatcher: ViewStateDiffDispatcher =
        ViewStateDiffDispatcher.Builder()
            .target(this)
            .build()

    /**
     * Owns the coupon rows and supplies both click streams. It is attached to the RecyclerView in
     * initializeView.
     */
    private val epoxyController = ProductBucketCouponsEpoxyController()

    /**
     * Started together with the internet error sheet. It is disposed before every reload request
     * and in onDestroyView.
     */
    private val timerRx = TimerRX()

    /**
     * Kept so that onDestroyView can remove its dismiss listener before closing it.
     */
    private var backdropCouponDialog: BackdropCouponDialog? = null
    private var scanGoBottomSheetDialog: ScanGoBottomSheetDialog? = null

    /**
     * Casts the base viewBinding to the type returned by createViewBinding. It is only usable
     * while the view exists.
     */
    private val binding get() = viewBinding as CouponControllerBinding

    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val presenterClass: Class<*> = ProductBucketCouponsPresenter::class.java

            /**
             * These modules configure the screen scope that createPresenter reads its dependencies
             * from.
             */
            override fun screenModules(): List<Module> {
                return listOf(
                    ProductScreenModule(),
                    ProductBucketScreenModule(),
                    DomainProfileModule(),
                    SecondStepProductBucketModule(),
                    ManzanaControllerDomainModule(),
                    ManzanaRepositoryModule()
                )
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        CouponControllerBinding.inflate(inflater, container, false)

    override fun renderViewState(viewState: ProductBucketCouponsScreen.ViewState) {
        // previousViewState gives the dispatcher the last rendered state to diff against.
        viewStateDiffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderCouponList(couponList: List<CouponUM>?) {
        epoxyController.setData(couponList)
    }

    override fun renderCouponDialog(couponList: List<CouponUM>?, itemPosition: Int?) {
    }

    @Suppress("UNCHECKED_CAST")

    override fun createPresenter(): ProductBucketCouponsPresenter {
        // The Router is looked up by raw class, so the cast to Router<SparRoute, RouteContext> is
        // unchecked, which is why the suppression sits above.
        return ProductBucketCouponsPresenter(
            screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
            screenScope.getInstance(ProductScreenModel::class.java),
            screenScope.getInstance(ManzanaControllerModel::class.java),
            screenScope.getInstance(DynamicResourceReader::class.java),
            key(),
            screenScope.getInstance(AppSchedulers::class.java)
        )
    }

    override fun renderCoupon(coupon: CouponUM?) {
        // A null coupon does nothing. Otherwise each call opens a new dialog and replaces the
        // stored reference. activity!! throws if the controller is detached.
        coupon?.let {
            backdropCouponDialog = BackdropCouponDialog(activity!!, coupon)
            backdropCouponDialog?.apply {
                setOnDismissListener {
                    // Any dismissal sends ON_CLEAR_COUPON_INFO, which the clearCoupon stream
                    // passes on to the presenter.
                    eventsRelay.accept(ON_CLEAR_COUPON_INFO to Unit)
                }
                show()
            }
        }
    }

    override fun renderCouponError(couponError: Boolean?) {
        // Null and false both hide the toast; only true shows it.
        binding.errorToast.isVisible = couponError == true
        if (couponError == true) {
            // After 2000 ms, ON_HIDE_COUPON_ERROR is sent through hideCouponError so the presenter
            // can reset the flag. The runnable runs on the toast view's handler.
            binding.errorToast.postDelayed({
                eventsRelay.accept(ON_HIDE_COUPON_ERROR to Unit)
            }, 2000)
        }
    }

    override fun renderErrorText(errorText: String?) {
        // Null or empty text leaves the toast as it is, so hiding it depends on renderCouponError
        // or the posted event.
        if (!errorText.isNullOrEmpty()) {
            binding.errorToast.text = errorText
            binding.errorToast.isVisible = true
            binding.errorToast.postDelayed({
                eventsRelay.accept(ON_HIDE_COUPON_ERROR to Unit)
            }, 2000)
        }
    }

    override fun renderInternetError(
        internetError: Boolean?,
        errorTitle: CharSequence,
        errorDescription: CharSequence,
        errorButton: CharSequence
    ) {
        // Only true builds and shows a sheet. False or null leave any sheet already showing
        // untouched.
        if (internetError == true) {
            scanGoBottomSheetDialog = ScanGoBottomSheetDialog.Builder(activity!!)
                .setTitle(errorTitle.toString())
                .setTitleAlignment(3)
                .setTitleTextFontAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H26)
                .setDescription(errorDescription.toString())
                .setDescriptionAlignment(3)
                .setNegativeButton(errorButton.toString()) {
                    // Retry closes the sheet, stops the timer and asks for a reload, the same
                    // three steps as a swipe refresh.
                    scanGoBottomSheetDialog?.dismiss()
                    timerRx.dispose()
                    eventsRelay.accept(ON_REFRESH_COUPON_LIST to Unit)
                }
                .setNegativeBtnImgSrc(R.drawable.ic_refresh_inetrnet_error_dialog)
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .build().apply {
                    show()
                    // The timer gets the sheet that was just shown.
                    timerRx.startTimer(this)
                }
        }
    }

    override fun renderRefreshCoupons(isRefresh: Boolean?) {
        // Only an explicit false stops the spinner. True or null leave it as it is, since the
        // swipe itself starts it.
        if (isRefresh == false)
            binding.swipeRefreshLayoutCouponController.isRefreshing = false
    }

    /**
     * Emits the tapped CouponUM, not a position, despite the name of the call.
     */
    override fun onCouponClick(): Observable<CouponUM> = epoxyController.getItemPosition()

    override fun onCouponButtonClick(): Observable<String> = epoxyController.couponButtonClick()

    /**
     * Each relay-backed stream emits Unit every time its event id is pushed into eventsRelay.
     */
    override fun clearCoupon(): Observable<Unit> =
        eventsRelay.filterEvents(ON_CLEAR_COUPON_INFO)

    override fun hideCouponError(): Observable<Unit> =
        eventsRelay.filterEvents(ON_HIDE_COUPON_ERROR)

    override fun onToolbarBackPressed(): Observable<Unit> =
        eventsRelay.filterEvents(ON_TOOLBAR_BACK_PRESSED)

    override fun refreshCouponList(): Observable<Unit> =
        eventsRelay.filterEvents(ON_REFRESH_COUPON_LIST)

    override fun initializeView(rootView: View) {
        binding.apply {
            couponControllerToolbar.setNavigationOnClickListener { eventsRelay.accept(ON_TOOLBAR_BACK_PRESSED to Unit) }
            couponControllerRv.setController(epoxyController)
            // With no item animator, list updates show without change animations.
            couponControllerRv.itemAnimator = null
            // The observer is given the RecyclerView so it can react to item position changes in
            // the adapter.
            epoxyController.adapter.registerAdapterDataObserver(
                ScrollToTopChangeItemPositionAdapterListener(
                    couponControllerRv
                )
            )
            binding.swipeRefreshLayoutCouponController.setOnRefreshListener {
                // A swipe refresh also closes the internet error sheet and disposes the timer
                // before requesting the reload.
                scanGoBottomSheetDialog?.dismiss()
                timerRx.dispose()
                eventsRelay.accept(ON_REFRESH_COUPON_LIST to Unit)
            }
        }
    }

    override fun handleBack(): Boolean {
        // Always consumes the back press. Navigation is left to the presenter, which reacts to
        // ON_TOOLBAR_BACK_PRESSED.
        eventsRelay.accept(ON_TOOLBAR_BACK_PRESSED to Unit)
        return true
    }

    override fun onDestroyView(view: View) {
        timerRx.dispose()
        // The listener is cleared before dismissing, so closing the dialog during teardown does
        // not send ON_CLEAR_COUPON_INFO.
        backdropCouponDialog?.setOnDismissListener(null)
        backdropCouponDialog?.dismiss()
        scanGoBottomSheetDialog?.dismiss()
    }
}

// View event ids routed through the events relay
private const val ON_TOOLBAR_BACK_PRESSED = 10038
/**
 * Every id must stay distinct, because filterEvents selects a stream's events by matching the id
 * alone.
 */
private const val ON_REFRESH_COUPON_LIST = 10039
private const val ON_CLEAR_COUPON_INFO = 10040
private const val ON_HIDE_COUPON_ERROR = 10041
