/*
 * Bottom-sheet dialog for rating a product. It inflates its layout once when constructed, and
 * callers then drive it entirely through setters. These write text, visibility, rating, enabled
 * state and listeners straight into the bound views, and the dialog keeps no state beyond the
 * binding.
 */
package dialog

import android.content.Context
import android.view.View
import android.widget.RatingBar
import androidx.core.view.isVisible
import app.clicks2.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.history.mvi.databinding.DialogRatingBinding

class RatingBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * Inflated before init runs, so the content view is set and every setter works as soon as the
     * constructor returns.
     */
    val binding = DialogRatingBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
    }

    fun setDescription(description: String) {
        binding.description.text = description
    }

    fun setDescriptionVisible(isVisible: Boolean) {
        binding.description.isVisible = isVisible
    }

    /**
     * The rating content and the feedback form are mutually exclusive. Showing the form hides the
     * rating content, and hiding the form brings the rating back.
     */
    fun setFeedbackFormVisible(isVisible: Boolean) {
        binding.ratingContent.isVisible = !isVisible
        binding.feedbackForm.isVisible = isVisible
    }

    fun setMyEvaluationText(text: CharSequence) {
        binding.myEvaluation.text = text
    }

    fun setOnRatingBarChangeListener(ratingBarChangeListener: RatingBar.OnRatingBarChangeListener) {
        binding.rating.onRatingBarChangeListener = ratingBarChangeListener
    }

    fun setProductName(productName: String) {
        binding.productName.text = productName
    }

    fun setProductNameIsVisible(isVisible: Boolean) {
        binding.productName.isVisible = isVisible
    }

    fun setProductPrice(productPrice: String) {
        binding.productPrice.text = productPrice
    }

    fun setProductPriceIsVisible(isVisible: Boolean) {
        binding.productPrice.isVisible = isVisible
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setFeedbackFormClickListener(onClickListener: View.OnClickListener?) {
        binding.feedbackFormButton.setOnClickListener(onClickListener)
    }

    fun setIsIndicator(isIndicator: Boolean) {
        binding.rating.setIsIndicator(isIndicator)
    }

    fun setOnClickListener(clickListener: ((Int) -> Unit)?) {
        // The send button gets a ClickDispatcher built from 0, the callback and this dialog. A
        // null callback is passed on to it as is.
        binding.ratingSend.setOnClickListener(ClickDispatcher(0, clickListener, this))
    }

    fun setRating(rating: Int?) {
        // A null rating resets the bar to zero. For example, setRating(null) sets 0.0f and
        // setRating(4) sets 4.0f.
        binding.rating.rating = rating?.toFloat() ?: ZERO_VALUE.toFloat()
    }

    fun setSendEnabled(isEnabled: Boolean) {
        binding.ratingSend.isEnabled = isEnabled
    }

    fun setShowProgress(isShow: Boolean) {
        binding.ratingSend.showProgress = isShow
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
