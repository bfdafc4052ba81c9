/*
 * Runs the scan-and-go product bucket screen as an MVI view. Taps on the toolbar, swipe refresh,
 * scan buttons, dialogs and back are pushed into eventsRelay as ViewIds-tagged pairs, and the
 * State Actions methods filter that relay into one Observable per intent for the presenter.
 * Intents from list rows come from the Epoxy controller's own streams instead. Each new view state
 * goes to a diff dispatcher along with previousViewState, and the render methods fill in the list,
 * title count, subtotal, progress, refresh spinner and two bottom-sheet dialogs. The presenter's
 * dependencies come from a screen scope built from the product and bucket modules.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.databinding.ProductBucketControllerBinding
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.PreliminaryEpoxyController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState
import com.selsalix.ui_scan_and_go.product.ProductScreenModule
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
import ru.ralvodex.dallavik.ui.core.views.scan_and_go.ScanGoBottomSheetDialog
import toothpick.config.Module

internal class ProductBucketScreenController :
    ScopedMviController<ProductBucketScreen.ViewState, ProductBucketScreen.View, ProductBucketScreenPresenter>(),
    ProductBucketScreen.View, ProductBucketScreen.Renderer {

    // Menu items
    private var clearBucketMenuItem: MenuItem? = null

    // Dialogs
    private var errorDialog: ScanGoBottomSheetDialog? = null

    private var clearBucketDialog: ScanGoBottomSheetDialog? = null

    /**
     * Casts the binding made by createViewBinding, so it is only usable while the view exists.
     */
    private val binding: ProductBucketControllerBinding
        get() = viewBinding as ProductBucketControllerBinding

    /**
     * Targets this controller, so it is the Renderer whose render methods receive the diffed
     * state.
     */
    private val viewStateDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

    // Epoxy Controller
    private val preliminaryEpoxyController = PreliminaryEpoxyController()

    // TimerRx
    private val timerRx = TimerRX()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        // Passing false leaves attaching the root to the container to the caller.
        return ProductBucketControllerBinding.inflate(inflater, container, false)
    }

    // MVI - Configuration

    @SuppressLint("CheckResult")
    override fun initializeView(rootView: View) {
        binding.prodBucketToolbar.apply {
            inflateMenu(R.menu.trash_menu)
            // Cached so that renderEmpty can swap its icon and enabled flag; it stays null until
            // initializeView runs, which is why renderEmpty uses safe calls.
            clearBucketMenuItem = menu.findItem(R.id.item_clear_bucket)
            // The listener does not check which item was tapped, so any menu item sends
            // item_clear_bucket; returning true marks the click as handled.
            setOnMenuItemClickListener {
                eventsRelay.accept(ViewIds.item_clear_bucket to Unit)
                true
            }
        }

        binding.productBucketRecyclerView.setController(preliminaryEpoxyController)
        // Registered on the Epoxy adapter so that list changes made through setData reach a
        // listener holding the RecyclerView.
        preliminaryEpoxyController.adapter.registerAdapterDataObserver(
            ScrollToTopChangeItemPositionAdapterListener(
                binding.productBucketRecyclerView
            )
        )

        binding.swipeRefreshLayoutProdBucket.setOnRefreshListener {
            eventsRelay.accept(ViewIds.swipe_refresh_bucket to Unit)
        }

        binding.buttonScanMoreLayout.scanBarcodeButton.setOnClickListener {
            eventsRelay.accept(ViewIds.scan_again to Unit)
        }

        binding.prodBucketToolbar.setNavigationOnClickListener {
            eventsRelay.accept(ViewIds.system_back to Unit)
        }

        // The empty-list view and the scan button both send scan_again, so scanAgain emits for
        // either one.
        binding.emptyList.setListener {
            eventsRelay.accept(ViewIds.scan_again to Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): ProductBucketScreenPresenter {
        // Every dependency is read from screenScope, which is built from the modules listed in
        // createScopedConfig.
        return ProductBucketScreenPresenter(
            screenScope.getInstance(ProductBucketScreenModel::class.java),
            screenScope.getInstance(ProductScreenModel::class.java),
            screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
            screenScope.getInstance(DynamicResourceReader::class.java),
            screenScope.getInstance(AppSchedulers::class.java),
        )
    }

    override fun createScopedConfig(): ScopedConfig {
        return object : ScopedConfig {
            override val presenterClass: Class<*> = ProductBucketScreenPresenter::class.java
            /**
             * These two modules make up the scope that createPresenter reads its model, router,
             * resource reader and schedulers from.
             */
            override fun screenModules(): List<Module> = listOf(
                ProductScreenModule(),
                ProductBucketScreenModule()
            )
        }
    }

    override fun onDestroyView(view: View) {
        errorDialog?.dismiss()
        // The listener is cleared before dismissing so that tearing down the view does not emit
        // dialog_clear_dismiss to the presenter.
        clearBucketDialog?.setOnDismissListener(null)
        clearBucketDialog?.dismiss()
        errorDialog = null
        clearBucketDialog = null
        // Stops whatever timerRx started for the error dialog in renderError.
        timerRx.dispose()
    }

    override fun renderViewState(viewState: ProductBucketScreen.ViewState) {
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun handleBack(): Boolean {
        // The toolbar arrow sends the same event; returning true consumes the back press, leaving
        // the presenter to act through backToScanner.
        eventsRelay.accept(ViewIds.system_back to Unit)
        return true
    }

    // Epoxy controller

    override fun backToProductScreenFromList(): Observable<ProductBucketState.Product> =
        preliminaryEpoxyController.goToProductBucketScreen()

    override fun decrementProductFromBucket(): Observable<Long> =
        preliminaryEpoxyController.productQuantityDecrement()

    override fun incrementProductFromBucket(): Observable<Long> =
        preliminaryEpoxyController.productQuantityIncrement()

    override fun removeAllProductsFromCard(): Observable<ProductBucketState.Product> =
        preliminaryEpoxyController.productDeleteClick()

    override fun renderListOfProducts(productBucketState: ProductBucketState?) {
        // A null state leaves the list, title and subtotal as they were.
        if (productBucketState != null) {
            preliminaryEpoxyController.setData(productBucketState)

            // Counts list entries, not quantities: three products give "3", and a null or empty
            // list gives "0".
            val productsCount = if (!productBucketState.products.isNullOrEmpty()) {
                productBucketState.products.size.toString()
            } else "0"
            // resources is force-unwrapped, so this throws if called while the controller has no
            // resources.
            binding.toolbarTextview.text = resources!!.getString(R.string.count_product_in_product_bucket, productsCount)
            binding.itemSubtotalPriceLayoutId.resultPrice.text = resources!!.getString(R.string.price_to_screen, productBucketState.finalSum.toString())
        }
    }

    // MVI State Rendering

    override fun renderLoading(isLoading: Boolean) {
        binding.buttonContinue.showProgress = isLoading
    }

    override fun renderIsDialogShown(isShowClear: Boolean?) {
        // Only true builds and shows a new dialog; false or null leave any open dialog alone.
        if (isShowClear == true) {
            clearBucketDialog = ScanGoBottomSheetDialog.Builder(activity!!)
                .setTitle(resources!!.getString(R.string.product_bucket_screen_controller_clear_bucket_title))
                .setTitleAlignment(Gravity.LEFT)
                .setTitleTextFontAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H26)
                .setDescription(resources!!.getString(R.string.product_bucket_screen_controller_clear_bucket_description))
                .setPositiveButton(
                    resources!!.getString(R.string.product_bucket_screen_controller_cancel_button)
                ) {
                    // The positive button is labelled cancel and maps to closeClearDialog.
                    eventsRelay.accept(ViewIds.dialog_button_cancel to Unit)
                }
                .setNegativeButton(
                    resources!!.getString(R.string.product_bucket_screen_controller_clear_button)
                ) {
                    // The negative button is labelled clear and maps to clearProductBucket.
                    eventsRelay.accept(ViewIds.dialog_button_clear to Unit)
                }
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .build()

            // Any dismissal of the dialog reports dialog_clear_dismiss, which
            // dismissClearBucketDialog exposes.
            clearBucketDialog!!.setOnDismissListener {
                eventsRelay.accept(ViewIds.dialog_clear_dismiss to Unit)
            }
            clearBucketDialog!!.show()
        }
    }

    override fun renderEmpty(isEmpty: Boolean?) {
        if (isEmpty == true) {
            // A null isEmpty counts as not empty: the gray icon, a hidden empty view and an
            // enabled menu item.
            clearBucketMenuItem?.setIcon(R.drawable.ic_trash_disabled)
        } else {
            clearBucketMenuItem?.setIcon(R.drawable.ic_trash_gray)
        }

        with(binding) {
            emptyList.visibility = if (isEmpty == true) View.VISIBLE else View.GONE
        }

        clearBucketMenuItem?.isEnabled = !(isEmpty ?: false)
    }

    override fun renderError(isError: Boolean?, errorTitle: CharSequence, errorDescription: CharSequence, errorButton: CharSequence) {
        if (isError == true) {
            // The dialog's retry button sends the same event as a swipe refresh.
            errorDialog = ScanGoBottomSheetDialog.Builder(activity!!)
                .setTitle(errorTitle.toString())
                .setTitleAlignment(Gravity.LEFT)
                .setTitleTextFontAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H26)
                .setDescription(errorDescription.toString())
                .setDescriptionAlignment(Gravity.LEFT)
                .setNegativeButton(errorButton.toString()) {
                    eventsRelay.accept(ViewIds.swipe_refresh_bucket to Unit)
                }
                .setNegativeBtnImgSrc(R.drawable.ic_refresh_inetrnet_error_dialog)
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .build()
                .also {
                    it.show()
                }

            // While in the error state, the continue button is rebound to refresh instead of going
            // on, so what it does depends on the last renderError call.
            binding.buttonContinue.setOnClickListener {
                eventsRelay.accept(ViewIds.swipe_refresh_bucket to Unit)
            }

            errorDialog?.let {
                // The dialog just shown is passed to timerRx, which onDestroyView disposes.
                timerRx.startTimer(it)
            }
        } else {
            // Without an error, the continue button emits button_continue.
            binding.buttonContinue.setOnClickListener {
                eventsRelay.accept(ViewIds.button_continue to Unit)
            }
        }
    }

    override fun refreshProductBucket(isRefresh: Boolean?) {
        // A null value leaves the spinner in its current state.
        if (isRefresh != null) {
            binding.swipeRefreshLayoutProdBucket.isRefreshing = isRefresh
        }
    }

    // State Actions

    override fun backToScanner(): Observable<Unit> =
        eventsRelay.filterEvents(ViewIds.system_back)

    override fun clearProductBucket(): Observable<Unit> =
        eventsRelay.filterEvents(ViewIds.dialog_button_clear)

    override fun closeClearDialog(): Observable<Unit> =
        eventsRelay.filterEvents(ViewIds.dialog_button_cancel)

    override fun dismissClearBucketDialog(): Observable<Unit> =
        eventsRelay.filterEvents(ViewIds.dialog_clear_dismiss)

    override fun goToNextStep(): Observable<Unit> =
        eventsRelay.filterEvents(ViewIds.button_continue)

    override fun scanAgain(): Observable<Unit> =
        eventsRelay.filterEvents(ViewIds.scan_again)

    override fun showClearDialog(): Observable<Unit> =
        eventsRelay.filterEvents(ViewIds.item_clear_bucket)

    /**
     * Emits for a swipe, for the error dialog's button and for the continue button while in the
     * error state.
     */
    override fun refreshProductBucket(): Observable<Unit> =
        eventsRelay.filterEvents(ViewIds.swipe_refresh_bucket)
}
