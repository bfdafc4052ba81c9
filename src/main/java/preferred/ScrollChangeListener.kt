package preferred

import android.view.View

import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredController

class ScrollChangeListener(
    private val controller: PreferredController
) : View.OnScrollChangeListener {

    /**
     * Horizontal offsets are ignored, and a change that stays at the top emits nothing.
     */
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Event 3 is emitted whenever the vertical position is or was off the top
        if (oldScrollY != 0 || scrollY != 0) controller.eventsRelay.accept(3 to Unit)
    }
}
