package ui.chequerating

import android.support.v4.media.p_2
import android.widget.RatingBar

import ru.ralvodex.dallavik.ui.history.mvi.cheque.ChequeController

class ChequeRatingListener(
    val controller: ChequeController
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Only ratings set by the user are forwarded to the controller's events
        if (fromUser) {
            // toInt truncates toward zero, so a rating of 3.5 is passed on as 3.
            p_2.d(rating.toInt(), 5, controller.eventsRelay)
        }
    }
}
