/*
 * Sends event 7 to the favourite-sales controller when the list is scrolled.
 */
package app.sale.ui

import android.view.View
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.FavouriteSalesController

class ScrollChangeListener(private val controller : FavouriteSalesController) : View.OnScrollChangeListener{
    override fun onScrollChange(scrollView: View?, x: Int, y: Int, oldx: Int, oldy: Int) {
        // A scroll at the very top, with both vertical offsets 0, sends nothing, and horizontal
        // offsets are never checked.
        if (y != 0 || oldy != 0) {
            // Event id 7 with no payload
            controller.eventsRelay.accept(7 to Unit)
        }
    }
}
