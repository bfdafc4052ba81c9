/*
 * Runs a carousel's scroll callback once, on its first horizontal scroll change.
 */
package carousel.listeners

import android.view.View
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.CarouselWithScrollListener

class CarouselScrollListener(private val carousel: CarouselWithScrollListener) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Passes when the old or the new x offset is nonzero, so purely vertical changes at x 0
        // are ignored.
        if (oldScrollX != 0 || scrollX != 0) {
            carousel.scrollListener?.invoke()
            // Clearing the callback makes every later scroll do nothing.
            carousel.scrollListener = null
        }
    }
}
