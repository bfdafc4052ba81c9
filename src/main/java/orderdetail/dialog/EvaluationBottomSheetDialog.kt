/*
 * Bottom sheet for rating an order on two rating bars, with a feedback form that can replace the
 * rating content. The inflated binding becomes the content view at construction. Callers then set
 * texts, visibility, initial ratings and listeners through setters that write straight to the
 * views. Rating changes go out through the bar listeners, and pressing send reads both bars and
 * passes an OrderEvaluation to the send callback.
 */
package orderdetail.dialog

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import ratingdialog.FirstRatingListener
import ratingdialog.PeekHeightOnShowListener
import ratingdialog.SecondRatingListener
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.DialogEvaluationBinding

class EvaluationBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * Kotlin runs this initializer before the init block, so the binding exists when it is set as
     * content; it is public so callers can reach the views.
     */
    val binding = DialogEvaluationBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setOnShowListener(PeekHeightOnShowListener(this, 0))
    }

    fun setDescription(description: String) {
        binding.description.text = description
    }

    fun setEvaluationIsIndicator(isIndicator: Boolean) {
        binding.evaluationFirst.setIsIndicator(isIndicator)
        binding.evaluationSecond.setIsIndicator(isIndicator)
    }

    fun setEvaluationSecondIsVisible(isVisible: Boolean) {
        binding.evaluationSecond.isVisible = isVisible
        binding.evaluationTitleSecond.isVisible = isVisible
    }

    fun setEvaluationTitleFirst(title: String) {
        binding.evaluationTitleFirst.text = title
    }

    fun setEvaluationTitleSecond(title: String) {
        binding.evaluationTitleSecond.text = title
    }

    fun setFeedbackFormContent(title: String, description: String, @DrawableRes image: Int, onClickListener: View.OnClickListener) {
        binding.feedbackForm.setTitle(title)
        binding.feedbackForm.setDescription(description)
        binding.feedbackForm.setImage(image)
        binding.feedbackForm.setFeedbackButtonClickListener(onClickListener)
    }

    fun setFeedbackFormVisible(isVisible: Boolean) {
        // The rating content and the feedback form are always shown opposite each other: true
        // hides the ratings and shows the form.
        binding.ratingContent.isVisible = !isVisible
        binding.feedbackForm.isVisible = isVisible
    }

    fun setOnRatingBarChangeListener(changeListener: (OrderEvaluation) -> Unit) {
        // Both bars share one callback, and each call replaces the listeners set before.
        binding.evaluationFirst.onRatingBarChangeListener = FirstRatingListener(this, changeListener)
        binding.evaluationSecond.onRatingBarChangeListener = SecondRatingListener(this, changeListener)
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setEvaluationFirst(evaluation: Int?) {
        // A null rating falls back to DEFAULT_RATING, so null gives 0f while 4 gives 4f; the
        // second setter does the same.
        binding.evaluationFirst.rating = evaluation?.toFloat() ?: DEFAULT_RATING.toFloat()
    }

    fun setEvaluationSecond(evaluation: Int?) {
        binding.evaluationSecond.rating = evaluation?.toFloat() ?: DEFAULT_RATING.toFloat()
    }

    fun setSendClickListener(clickListener: ((OrderEvaluation) -> Unit)?) {
        binding.ratingSend.setOnClickListener {
            // A null listener is allowed; the ratings are still read, but nothing is notified.
            val restaurantEvaluation = binding.evaluationFirst.rating.toInt()
            // toInt truncates, so a rating of 3.5 becomes 3.
            val deliveryEvaluation = binding.evaluationSecond.rating.toInt()
            // The second bar's value is the first constructor argument and the first bar's value
            // is the second.
            clickListener?.invoke(OrderEvaluation(deliveryEvaluation, restaurantEvaluation))
        }
    }

    fun setSendEnabled(isEnabled: Boolean) {
        binding.ratingSend.isEnabled = isEnabled
    }

    fun setShowProgress(isShow: Boolean) {
        binding.ratingSend.showProgress = isShow
    }

    companion object {
        const val DEFAULT_RATING = 0
    }
}
