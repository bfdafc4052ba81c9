package app.ui.actions2

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import com.selsalix.ui_price_checker.shop_select.ShopSelectController
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingController

class UiActionRunnable(
    private val arg: Any,
    private val id: Int
) : Runnable {
    /**
     * id picks the action and arg must have that action's type; a mismatch throws
     * ClassCastException.
     */
    override fun run() {
        when (id) {
            0 -> {
                val conn = arg as BoundServiceConnection
                if (!conn.connected) {
                    throw IllegalStateException("bindService must be called before unbind")
                }
                // The flag is cleared before unbindService, so a second call throws instead of
                // unbinding twice.
                conn.connected = false
                conn.context.unbindService(conn)
            }
            1 -> {
                val view = arg as ContentLoadingProgressBar
                view.d = true
                view.removeCallbacks(view.f)
                view.c = false
                // With diff 200, the hide is posted 300 ms later (500 - 200).
                val diff = System.currentTimeMillis() - view.a
                // 500 ms is the minimum time the spinner stays visible
                if (diff >= 500L || view.a == -1L) {
                    // The progress spinner has been shown long enough
                    // OR was not shown yet. If it wasn't shown yet,
                    // it will just never be shown.
                    view.visibility = View.GONE
                } else {
                    // The progress spinner is shown, but not long enough,
                    // so put a delayed message in to hide it when its been
                    // shown long enough.
                    if (!view.b) {
                        view.postDelayed(
                            view.e,
                            500L - diff
                        )
                        // Once b is set, later calls don't post a second delayed hide.
                        view.b = true
                    }
                }
            }
            2 -> {
                val controller = arg as ShopSelectController
                controller.eventsRelay.accept(2 to Unit)
            }
            3 -> {
                val textView = arg as DivLineHeightTextView
                if (textView.x) {
                    textView.isSelected = true
                }
            }
            else -> {
                arg as ShopRatingController
                // !! throws NullPointerException when activity is null; nothing starts when no
                // intent is returned.
                arg.photoHandler.getIntentPhotoFromCamera(arg.activity!!)?.let {
                    arg.startActivityForResult(it, 2002)
                }
            }
        }
    }
}
