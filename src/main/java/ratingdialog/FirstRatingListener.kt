/*
 * Reports a user change on the evaluation dialog's first rating bar as an OrderEvaluation, pairing
 * the new value with the second bar's current value.
 */
package ratingdialog

import android.widget.RatingBar
import orderdetail.dialog.EvaluationBottomSheetDialog
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation

class FirstRatingListener(
    private val dialog: EvaluationBottomSheetDialog,
    private val changeListener: (OrderEvaluation) -> Unit
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        if (fromUser) {
            with(dialog.binding) {
                // Fractional ratings are truncated, so 3.5 becomes 3.
                val first = rating.toInt()
                val second = evaluationSecond.rating.toInt()
                changeListener.invoke(OrderEvaluation(first, second))
            }
        }
    }
}
