/*
 * Mirrors the first-bar listener: reports a user change on the second rating bar, pairing it with
 * the first bar's current value in an OrderEvaluation.
 */
package ratingdialog

import android.widget.RatingBar
import orderdetail.dialog.EvaluationBottomSheetDialog
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation

class SecondRatingListener(
    private val dialog: EvaluationBottomSheetDialog,
    private val changeListener: (OrderEvaluation) -> Unit
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // Changes made from code are ignored, so setting ratings in code does not report them
        // again.
        if (fromUser) {
            with(dialog.binding) {
                val first = evaluationFirst.rating.toInt()
                val second = rating.toInt()
                changeListener.invoke(OrderEvaluation(first, second))
            }
        }
    }
}
