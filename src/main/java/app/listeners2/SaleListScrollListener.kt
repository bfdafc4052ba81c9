/*
 * Turns any vertical scroll change of the view into event 6 with Unit on the sale list
 * controller's relay, and skips a change whose old and new vertical offsets are both zero.
 */
package app.listeners2

import android.view.View
import ru.ralvodex.base.ui.mvi.core.BaseMviController
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListController

internal class SaleListScrollListener(private val controller: SaleListController): View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The cast to BaseMviController is only there to reach eventsRelay, which the listener
        // uses to send the event.
        if(oldScrollY != 0 || scrollY != 0) (controller as BaseMviController<*, *, *>).eventsRelay.accept(6 to Unit)
    }
}
