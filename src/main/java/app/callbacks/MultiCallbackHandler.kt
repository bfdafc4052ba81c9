/*
 * Adapts one untyped target to several unrelated callbacks, and each callback casts the target to
 * the type it needs. The callbacks count down a latch, forward a Boolean task result to a lambda,
 * measure a tab's height, push refresh or menu events to controller relays, and bind presenter
 * state streams by type. Nothing is shared between methods except target and type. A target of the
 * wrong type throws ClassCastException.
 */
package app.callbacks

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_price_checker.shop_scan.SAGScannerPresenter
import com.selsalix.ui_price_checker.shop_scan.ScannerScreen
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreenController
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketController
import com.yandex.div.core.util.Assert
import com.yandex.div.core.view.tabs.BaseDivTabbedCardUi
import com.yandex.div.view.tabs.HeightCalculatorFactory
import io.reactivex.Observable
import java.util.concurrent.CountDownLatch
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.OtpConfirmationPresenter
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.OtpScreen
import timber.log.Timber

public class MultiCallbackHandler(val target : Any, val type: Int) : Continuation<Void?, Any?>,
    HeightCalculatorFactory.MeasureTabHeightFn,SwipeRefreshLayout.OnRefreshListener,
    Toolbar.OnMenuItemClickListener,OnCompleteListener<Boolean>,MviBasePresenter.ViewIntentBinder<MvpView, Any>{
    override fun then(task: Task<Void?>): Any? {
        target as CountDownLatch
        // This counts down once per completion, successful or not, so a thread waiting on the
        // latch wakes even when the task failed.
        target.countDown()
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(completedTask: Task<Boolean>) {
    // The unchecked cast only fails when callback is invoked with a target that is not a
    // one-argument function.
    val callback = target as (Boolean) -> Unit
    try {
        var result = false
        // getResult rethrows an ApiException failure directly; other failures surface as
        // RuntimeExecutionException, which is not caught here. A null result stays false.
        val task = completedTask.getResult(ApiException::class.java)
        if (task != null) {
            result = task
        }
        Timber.d("isReadyToPayResult = $result")
        callback(result)
    } catch (e: ApiException) {
        Timber.e(e)
        // On ApiException the callback still receives false, so the caller gets an answer.
        callback(false)
    }
}

    /**
     * Returns -1 when target.l is null. Otherwise it uses the tab's fixed height, or a measured
     * one, plus the bottom padding from target.d, which is 0 when target.d is null.
     */
    override fun apply(container: ViewGroup, contentWidth: Int, tabIndex: Int): Int {
        val target = target as BaseDivTabbedCardUi<*>
        val each = target.l ?: return -1
        val contentHeight: Int
        val viewPager = target.d
        val extraPadding = viewPager?.collapsiblePaddingBottom ?: 0
        val tabs: List<*> = each.tabs
        // tabs[tabIndex] below still throws IndexOutOfBoundsException for an out-of-range index.
        Assert.assertTrue("Tab index is out ouf bounds!", tabIndex in tabs.indices)
        val tab = tabs[tabIndex] as BaseDivTabbedCardUi.Input.TabBase
        val tabHeight = tab.getTabHeight()
        if (tabHeight == null) {
            // reuse the cached tab view, or create and cache one, to measure its height
            var hV = target.g[tabIndex] as BaseDivTabbedCardUi<*>.c?
            val   tabView : View
            if (hV != null) {
                tabView = hV.a
            } else {
                val viewCreator = target.a
                val parent = target.h
                val    newTabView = viewCreator.obtain(parent) as ViewGroup
                hV = target.c(newTabView, tab, tabIndex)
                target.g[tabIndex] = hV
                tabView = newTabView
            }
            hV.a()
            // forceLayout stops measure from reusing a cached size that was computed before the
            // content changed.
            tabView.forceLayout()
            // An EXACTLY width with an UNSPECIFIED height makes the view report the height its
            // content needs at contentWidth.
            val width = View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY)
            val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            tabView.measure(width, height)
            contentHeight = tabView.measuredHeight
        } else {
            contentHeight = tabHeight
        }
        // For example, a measured height of 300 with padding 24 returns 324, and a fixed tab
        // height of 200 with no target.d returns 200.
        return contentHeight + extraPadding
    }


    override fun onRefresh() {
     target as ProductBucketScreenController
     // This pushes the same code as CompletionForwarder's refresh, but to a
     // ProductBucketScreenController.
     target.eventsRelay.accept(10021 to Unit)
}

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        target as FirstStepProductBucketController
        // item!! throws on a null item, and only the clear-bucket item emits an event.
        if (item!!.itemId == R.id.item_clear_bucket) target.eventsRelay.accept(10018 to Unit)
        // Returning true marks every click as handled, even those that emit nothing.
        return true
    }

    // type selects which presenter this binder was created for
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any> {
    // type 1 binds the scanner's searched-product stream, and any other value binds the OTP resend
    // state; the view cast throws if the view is not the matching screen.
    return when (type){
        1->{
            (target as SAGScannerPresenter).let { targetClass->
                val it = view as ScannerScreen.View
                targetClass.productScannerModel.searchedProduct
            }
        } else->{
        (target as OtpConfirmationPresenter).let { targetClass->
            val it = view as OtpScreen.View
            targetClass.delegate.resendPhoneConfirmationSmsState()
        }
    }} as Observable<Any>
}
}
