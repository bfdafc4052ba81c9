/*
 * Forwards only user-made rating changes to the controller's eventsRelay, as a pair of code 1001
 * and the rating truncated toward zero to Int; for example, 3.5 becomes 3.
 */
package shop.details.listeners

import android.widget.RatingBar

import details.ShopDetailsController

class RatingChangeListener(private val controller: ShopDetailsController) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        if (fromUser) {
            controller.eventsRelay.accept(REQUEST_CODE_ADD_MARKET_RATING to rating.toInt())
        }
    }

    companion object {
        const val REQUEST_CODE_ADD_MARKET_RATING = 1001
    }

}
