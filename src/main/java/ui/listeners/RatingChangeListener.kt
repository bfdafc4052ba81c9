/*
 * Forwards only rating changes made by the user to the controller's event relay, as the pair
 * (1002, rating truncated toward zero), so 3.5 becomes 3.
 */
package ui.listeners

import android.widget.RatingBar

import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingController

class RatingChangeListener(
        private val controller: ShopRatingController
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        if(fromUser) {
            val eventsRelay = controller.eventsRelay
            eventsRelay.accept(1002 to rating.toInt())
        }
    }
}
