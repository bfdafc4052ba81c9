/*
 * Binds one product row of the rating details list: position, name, count, price, a star rating
 * and the user's own evaluation text, plus an evaluation button whose visibility, label and click
 * handler Epoxy sets separately.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.history.mvi.databinding.ProductRatingDetailsItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class ProductRatingDetailsItemModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this LinearLayout at construction; every setter below writes through this
     * binding.
     */
    private val binding: ProductRatingDetailsItemBinding =
        ProductRatingDetailsItemBinding.inflate(LayoutInflater.from(context), this)


    @ModelProp
    fun setEvaluationRatingVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the row.
        binding.evaluationBtn.visibility = if (isVisible) VISIBLE else GONE
    }

    @ModelProp
    fun setRatingVisibility(isVisible: Boolean) {
        // Hides or shows everything in productRatingGroup at once.
        binding.productRatingGroup.visibility = if (isVisible) VISIBLE else GONE
    }

    @CallbackProp
    fun setEvaluationButtonClickListener(listener: OnClickListener?) {
        // Only the evaluation button gets this listener, not the row; null clears it.
        binding.evaluationBtn.setOnClickListener(listener)
    }

    @TextProp
    fun setProductCount(productCount: CharSequence?) {
        binding.productCount.text = productCount
    }

    @TextProp
    fun setProductName(productName: CharSequence?) {
        binding.productName.text = productName
    }

    @TextProp
    fun setProductPosition(productPosition: CharSequence?) {
        binding.productPosition.text = productPosition
    }

    @TextProp
    fun setProductPrice(productPrice: CharSequence?) {
        binding.productPrice.text = productPrice
    }

    @ModelProp
    fun setRating(rating: Int?) {
        // Null gives 0f, an empty rating; 4 becomes 4.0f.
        binding.rating.rating = rating?.toFloat() ?: 0f
    }

    @TextProp
    fun setTextEvaluationRatingButton(text: CharSequence?) {
        binding.evaluationBtn.text = text
    }

    @TextProp
    fun setTextProductRatingMyEvaluation(text: CharSequence?) {
        binding.productRatingMyEvaluation.text = text
    }
}
