/*
 * Screen controller that turns toolbar taps, list callbacks, dialog buttons and a countdown into
 * event streams for the presenter, and draws state coming back. Each gesture pushes an (id,
 * payload) pair into eventsRelay, and each View method filters that relay by one id into an
 * Observable the presenter subscribes to. renderViewState passes the new and previous state to
 * viewStateDispatcher, which calls the Renderer methods below. A CountDownTimer publishes the
 * remaining milliseconds on every tick and saves them in timerState, so a resumed activity can
 * replay them as TIMER_STATE. Dialogs are built on demand and dismissed in onDestroyView.
 */
package com.selsalix.ui_scan_and_go.step_one

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.selsalix.domain_scan_and_go.price_controller.ScanAndGoPriceControllerModel
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.databinding.ProductBucketControllerStOneBinding
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreenModule
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState
import com.selsalix.ui_scan_and_go.product.ProductScreenModule
import com.selsalix.ui_scan_and_go.step_one.list.FirstStepEpoxyController
import com.selsalix.ui_scan_and_go.utils.TimerRX
import epoxy.listener.ScrollToTopChangeItemPositionAdapterListener
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.core.util.getColorCompat
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.core.views.scan_and_go.ScanGoBottomSheetDialog

// Event ids passed through the events relay
private const val ACTIVITY_BACK = 1
/**
 * Each id pairs with one payload type here: TIMER_STATE and TRANSACTION_TIME carry Long,
 * DIFFERENT_SHOP_ATTENTION carries Boolean, and the rest carry Unit.
 */
private const val PRODUCT_SCAN_MORE = 10015
private const val SHOW_CLEAR_DIALOG = 10018
private const val CLOSE_CLEAR_DIALOG = 10019
private const val CLEAR_BUCKET = 10020
private const val REFRESH_BUCKET = 10021
private const val TIME_IS_END = 10024
private const val GO_TO_NEXT_STEP = 10025
private const val TRANSACTION_TIME = 10026
private const val DIFFERENT_SHOP_ATTENTION = 10041
private const val DISMISS_CLEAR_DIALOG = 10042
private const val TIMER_STATE = 10043

// Bundle key holding the remaining timer time
private const val ACTUAL_TIME = "ACTUAL_TIME"

class FirstStepProductBucketController :
    ScopedMviController<FirstStepProductBucketScreen.ViewState,
            FirstStepProductBucketScreen.View,
            FirstStepProductBucketPresenter>(),
    FirstStepProductBucketScreen.View,
    FirstStepProductBucketScreen.Renderer {

    /**
     * Built only when renderIsDialogShown receives true; dismissed and set to null in
     * onDestroyView.
     */
    private var clearBucketDialog: ScanGoBottomSheetDialog? = null
    /**
     * Built by renderError; dismissed and set to null in onDestroyView.
     */
    private var errorDialog: ScanGoBottomSheetDialog? = null
    /**
     * Created and started in renderTimerStart. It is cancelled on pause, back, list navigation and
     * view destruction, and set to null on pause and in onDestroy.
     */
    private var timer: CountDownTimer? = null
    private var clearBucketItem: MenuItem? = null
    /**
     * Given this controller, which implements Renderer, as its target, so state changes arrive
     * through the render methods below.
     */
    private val viewStateDispatcher: ViewStateDiffDispatcher =
        ViewStateDiffDispatcher.Builder()
            .target(this)
            .build()
    /**
     * Supplies the increment, decrement, delete, navigation, scan-again and package streams, and
     * receives the bucket data to show.
     */
    private val epoxyController = FirstStepEpoxyController()
    /**
     * Holds the remaining milliseconds from the latest tick under ACTUAL_TIME; read back in
     * onActivityResumed.
     */
    private val timerState = Bundle()
    private val timerRx = TimerRX()


    override fun initializeView(rootView: View) = with(binding) {

        // The menu must be inflated before findItem, or clearBucketItem would be null.
        firstStepToolbar.inflateMenu(R.menu.trash_menu)
        clearBucketItem = firstStepToolbar.menu.findItem(R.id.item_clear_bucket)
        firstStepToolbar.setOnMenuItemClickListener(menuItemClickListener)
        firstStepToolbar.setNavigationOnClickListener(backClickListener)

        productBucketRv.setController(epoxyController)
        productBucketRv.setItemAnimator(null)
        epoxyController.adapter.registerAdapterDataObserver(
            ScrollToTopChangeItemPositionAdapterListener(
                productBucketRv
            )
        )

        swipeRefreshLayoutFirstStep.setOnRefreshListener(refreshListener)
        // The empty-list view emits PRODUCT_SCAN_MORE, which scanAgain merges with the list's own
        // scan-again clicks.
        emptyListFirstSt.setListener { eventsRelay.accept(PRODUCT_SCAN_MORE to Unit) }

        buttonGoToNextStep.setOnClickListener(goToNextStepClickListener)

        // Replaces the backClickListener set above, so navigation taps emit ACTIVITY_BACK instead
        // of calling handleBack.
        firstStepToolbar.setNavigationOnClickListener(navigationClickListener)
    }

    /**
     * Cancels the countdown but keeps its reference; onDestroy drops it. Both dialogs are closed
     * so none outlives the view.
     */
    override fun onDestroyView(view: View) {
        timer?.cancel()
        errorDialog?.dismiss()
        errorDialog = null
        clearBucketDialog?.dismiss()
        clearBucketDialog = null
    }

    /**
     * Drops the timer and disposes timerRx, which renderError may have started on the error
     * dialog.
     */
    override fun onDestroy() {
        timer = null
        timerRx.dispose()
    }

    /**
     * Replays the saved remaining time to the presenter through resumeTimer. Bundle.getLong yields
     * 0 when no tick has been saved yet.
     */
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        eventsRelay.accept(TIMER_STATE to timerState.getLong(ACTUAL_TIME))
        timer?.start()
    }

    /**
     * Stops the countdown while paused. Because the reference is nulled, the timer?.start() on
     * resume does nothing until renderTimerStart builds a new one.
     */
    override fun onActivityPaused(activity: Activity) {
        timer?.cancel()
        timer = null
    }

    /**
     * Sends both states so the dispatcher can work from what changed.
     */
    override fun renderViewState(viewState: FirstStepProductBucketScreen.ViewState) {
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * The Router is fetched untyped and cast to Router<SparRoute, RouteContext>, which is why the
     * unchecked-cast warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): FirstStepProductBucketPresenter =
        FirstStepProductBucketPresenter(
            screenScope.getInstance(ProductBucketScreenModel::class.java),
            screenScope.getInstance(ProductScreenModel::class.java),
            screenScope.getInstance(ScanAndGoPriceControllerModel::class.java),
            screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
            screenScope.getInstance(DynamicResourceReader::class.java),
            key(),
            screenScope.getInstance(AppSchedulers::class.java)
        )

    /**
     * Registers the product, bucket and first-step modules that createPresenter's screenScope
     * lookups resolve from.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig =
        object : ScopedMviController.ScopedConfig {
            override val presenterClass: Class<*> = FirstStepProductBucketPresenter::class.java
            override fun screenModules() = listOf(
                ProductScreenModule(),
                ProductBucketScreenModule(),
                FirstStepProductBucketModule()
            )
        }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        ProductBucketControllerStOneBinding.inflate(inflater, container, false)

    /**
     * Cancels the countdown and emits TIME_IS_END, the same event as the timer finishing. Always
     * returns true.
     */
    override fun handleBack(): Boolean {
        timer?.cancel()
        eventsRelay.accept(TIME_IS_END to Unit)
        return true
    }

    /**
     * Fires on back, on the countdown's onFinish and on the error dialog's button.
     */
    override fun stopTimerAndGoToProductBucket(): Observable<Unit> {
        return eventsRelay.filterEvents(TIME_IS_END)
    }

    override fun showClearDialog(): Observable<Unit> {
        return eventsRelay.filterEvents(SHOW_CLEAR_DIALOG)
    }

    override fun closeClearDialog(): Observable<Unit> {
        return eventsRelay.filterEvents(CLOSE_CLEAR_DIALOG)
    }

    override fun clearProductBucket(): Observable<Unit> {
        return eventsRelay.filterEvents(CLEAR_BUCKET)
    }

    override fun refreshProductBucket(): Observable<Unit> {
        return eventsRelay.filterEvents(REFRESH_BUCKET)
    }

    override fun backToProductScreenBackPressed(): Observable<Unit> {
        return eventsRelay
            .filterEvents(ACTIVITY_BACK)
    }

    /**
     * Shares the ACTIVITY_BACK id with backToProductScreenBackPressed, so each navigation tap
     * reaches both streams.
     */
    override fun startTimer(): Observable<Unit> {
        return eventsRelay
            .filterEvents(ACTIVITY_BACK)
    }

    override fun incrementProductFromBucket(): Observable<Long> {
        return epoxyController.productQuantityIncrement()
    }

    override fun decrementProductFromBucket(): Observable<Long> {
        return epoxyController.productQuantityDecrement()
    }

    override fun removeAllProductsFromCard(): Observable<ProductBucketState.Product> {
        return epoxyController.productDeleteClick()
    }

    /**
     * The timer is cancelled when this method is called, not when a list item is clicked.
     */
    override fun backToProductScreenFromList(): Observable<ProductBucketState.Product> {
        timer?.cancel()
        return epoxyController.goToProductBucketScreen()
    }

    /**
     * A null state is ignored. Otherwise the list data and the price text, built from finalSum,
     * are updated together.
     */
    override fun renderProductsState(productBucketState: ProductBucketState?) {
        productBucketState?.run {
            epoxyController.setData(this@run)
            binding.finalPrice.resultPrice.text =
                resources!!.getString(
                    R.string.price_to_screen,
                    this@run.finalSum.toString()
                )
        }
    }

    @Suppress("MagicNumber")
    override fun renderTimerStart(time: Long, isEnd: Boolean?) {
        timer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 125000 ms gives 125 s, so minutes 2 and seconds 5, shown as "02 :
                // 05". Minutes wrap at 60, so 3660000 ms shows "01 : 00".
                val newSeconds: Long = millisUntilFinished / 1000 % 60
                val minutes: Long = millisUntilFinished / 1000 / 60 % 60
                timerState.putLong(ACTUAL_TIME, millisUntilFinished)
                // Under one minute (e.g. 59000 ms → "00 : 59") the text turns red. The colour is
                // not reset, because this countdown only goes down.
                if (minutes < 1) {
                    binding.timer.setTextColor(resources!!.getColorCompat(R.color.primary_red_100))
                    binding.timer.text = String.format("%02d : %02d", minutes % 60, newSeconds % 60)
                    eventsRelay.accept(TRANSACTION_TIME to millisUntilFinished)
                } else {
                    binding.timer.text = String.format("%02d : %02d", minutes % 60, newSeconds % 60)
                    eventsRelay.accept(TRANSACTION_TIME to millisUntilFinished)

                }
            }

            override fun onFinish() {
                eventsRelay.accept(TIME_IS_END to Unit)
            }
        }.start()
    }

    /**
     * Only true builds and shows a dialog; false or null leave any open dialog alone. Cancel emits
     * CLOSE_CLEAR_DIALOG and clear emits CLEAR_BUCKET.
     */
    override fun renderIsDialogShown(isShowClear: Boolean?) {
        if (isShowClear == true) {
            clearBucketDialog = ScanGoBottomSheetDialog.Builder(activity!!)
                .setTitle(
                    resources!!.getString(R.string.product_bucket_screen_controller_clear_bucket_title)
                )
                .setTitleAlignment(Gravity.LEFT)
                .setTitleTextFontAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H26)
                .setDescription(
                    resources!!.getString(R.string.product_bucket_screen_controller_clear_bucket_description)
                )
                .setPositiveButton(
                    resources!!.getString(R.string.product_bucket_screen_controller_cancel_button)
                ) { eventsRelay.accept(CLOSE_CLEAR_DIALOG to Unit) }
                .setNegativeButton(
                    resources!!.getString(R.string.product_bucket_screen_controller_clear_button)
                ) { eventsRelay.accept(CLEAR_BUCKET to Unit) }
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .build().apply {
                    // Any dismissal the dialog reports emits DISMISS_CLEAR_DIALOG.
                    setOnDismissListener(clearDialogDismissListener)
                }.apply { show() }
        }
    }

    override fun renderError(
        isError: Boolean?,
        errorTitle: CharSequence,
        errorDescription: CharSequence,
        errorButton: CharSequence
    ) {
        // Only true shows the dialog. Its single button emits TIME_IS_END, taking the same path as
        // back and the countdown ending.
        if (isError == true) {
            errorDialog = ScanGoBottomSheetDialog.Builder(activity!!)
                .setTitle(errorTitle.toString())
                .setTitleAlignment(Gravity.LEFT)
                .setDescription(errorDescription.toString())
                .setDescriptionAlignment(Gravity.LEFT)
                .setTitleTextFontAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H26)
                .setNegativeButton(errorButton.toString()) { eventsRelay.accept(TIME_IS_END to Unit) }
                .setNegativeBtnImgSrc(R.drawable.ic_refresh_inetrnet_error_dialog)
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .build().apply {
                    show()
                    // Hands the shown dialog to timerRx, which is disposed in onDestroy.
                    timerRx.startTimer(this)
                }
        }
    }

    /**
     * Only false stops the spinner; true or null leave the pull-to-refresh state as it is.
     */
    override fun refreshProductBucket(isRefresh: Boolean?) {
        if (isRefresh == false) {
            binding.swipeRefreshLayoutFirstStep.isRefreshing = false
            binding.swipeRefreshLayoutFirstStep.refreshDrawableState()
        }
    }

    /**
     * Carries the milliseconds replayed from timerState on resume.
     */
    override fun resumeTimer(): Observable<Long> {
        return eventsRelay.filterEvents(TIMER_STATE)
    }

    override fun renderLoading(isLoading: Boolean) {
        binding.buttonGoToNextStep.showProgress = isLoading
    }

    /**
     * Besides user input, renderDifferentShop itself emits false here once the remaining time
     * drops below its threshold.
     */
    override fun differentShopVisibility(): Observable<Boolean> {
        return eventsRelay.filterEvents(DIFFERENT_SHOP_ATTENTION)
    }

    override fun goToNextStep(): Observable<Unit> {
        return eventsRelay
            .filterEvents(GO_TO_NEXT_STEP)
    }

    override fun transactionTime(): Observable<Long> {
        return eventsRelay.filterEvents(TRANSACTION_TIME)
    }

    /**
     * A null time skips everything, including the visibility update. Otherwise the warning follows
     * isDifferentShop, and a remaining time of, say, 176999 ms (below 177000) emits
     * DIFFERENT_SHOP_ATTENTION false.
     */
    override fun renderDifferentShop(timeToTransaction: Long?, isDifferentShop: Boolean) {
        timeToTransaction?.let {
            binding.differentShop.differentShopAttention.isVisible = isDifferentShop
            if (it < 177000) {
                eventsRelay.accept(DIFFERENT_SHOP_ATTENTION to false)
            }
        }
    }

    override fun dismissClearBucketDialog(): Observable<Unit> {
        return eventsRelay
            .filterEvents(DISMISS_CLEAR_DIALOG)
    }

    /**
     * Merges the list's scan-again clicks with the empty-list view's clicks into one stream.
     */
    override fun scanAgain(): Observable<Unit> {
        return Observable.merge(
            epoxyController.scanAgain(),
            eventsRelay.filterEvents(PRODUCT_SCAN_MORE)
        )
    }

    override fun addPackage(): Observable<Unit> {
        return epoxyController.addPackage()
    }

    override fun removePackage(): Observable<Unit> {
        return epoxyController.removePackage()
    }

    /**
     * Casts the binding created by createViewBinding to its concrete type.
     */
    private val binding: ProductBucketControllerStOneBinding
        get() = viewBinding as ProductBucketControllerStOneBinding

    /**
     * Returns true, marking the click as handled, only for the clear-bucket item; other items
     * return false.
     */
    private val menuItemClickListener =
        Toolbar.OnMenuItemClickListener {
            when (it.itemId) {
                R.id.item_clear_bucket -> {
                    eventsRelay.accept(SHOW_CLEAR_DIALOG to Unit)
                    return@OnMenuItemClickListener true
                }
                else -> return@OnMenuItemClickListener false
            }
        }

    /**
     * Emits ACTIVITY_BACK, which feeds both backToProductScreenBackPressed and startTimer.
     */
    private val navigationClickListener: View.OnClickListener =
        View.OnClickListener { eventsRelay.accept(ACTIVITY_BACK to Unit) }

    private val goToNextStepClickListener: View.OnClickListener =
        View.OnClickListener { eventsRelay.accept(GO_TO_NEXT_STEP to Unit) }

    private val backClickListener: View.OnClickListener =
        View.OnClickListener { handleBack() }

    private val refreshListener: SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener { eventsRelay.accept(REFRESH_BUCKET to Unit) }

    /**
     * Attached to the clear-bucket dialog only; the error dialog has no dismiss listener.
     */
    private val clearDialogDismissListener: DialogInterface.OnDismissListener =
        DialogInterface.OnDismissListener { eventsRelay.accept(DISMISS_CLEAR_DIALOG to Unit) }
}
