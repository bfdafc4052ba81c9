package ui.chequerating

import android.widget.RatingBar

import ru.ralvodex.dallavik.ui.history.mvi.cheque.ChequeController
import ru.ralvodex.dallavik.ui.history.mvi.cheque.EVENT_RATING_CHANGED

class ChequeRatingListener(
    val controller: ChequeController
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Only ratings set by the user are forwarded to the controller's events
        if (fromUser) {
            // toInt truncates toward zero, so a rating of 3.5 is passed on as 3.
            controller.eventsRelay.accept(EVENT_RATING_CHANGED to rating.toInt())
        }
    }
}
