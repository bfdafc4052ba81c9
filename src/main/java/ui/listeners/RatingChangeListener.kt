package ui.listeners

import android.support.v4.media.p_2
import android.widget.RatingBar

import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingController

class RatingChangeListener(
        private val controller: ShopRatingController
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Changes made in code, such as setting the initial rating, are not forwarded.
        if(fromUser) {
            val eventsRelay = controller.eventsRelay
            // toInt truncates, so a half-star rating of 3.5 is sent as 3.
            p_2.d(rating.toInt(), 1002, eventsRelay)
        }
    }
}
