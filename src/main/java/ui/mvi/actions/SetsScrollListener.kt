/*
 * Forwards scroll changes of a view to the sets controller's events relay as an analytics scroll
 * event.
 */
package ui.mvi.actions

import android.view.View
import ru.ralvodex.dallavik.ui.sale.mvi.sets.EVENT_ANALYTICS_SCROLL
import ru.ralvodex.dallavik.ui.sale.mvi.sets.SetsController

class SetsScrollListener(val controller: SetsController) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Skips a callback only when the old and new vertical offsets are both zero, so
        // horizontal-only scrolling at the top emits nothing.
        if (oldScrollY != 0 || scrollY != 0) {
            controller.eventsRelay.accept(EVENT_ANALYTICS_SCROLL to Unit)
        }
    }
}
