/*
 * Renders one product-rating row as an Epoxy model view. The annotations make Epoxy generate a
 * model whose props it passes into these setters, and each setter writes straight into a view of
 * the inflated binding. Visibility, texts, the product-count line and the two click listeners are
 * all set independently, so the model alone decides which parts show.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.databinding.ProductRatingItemBinding

/**
 * The auto layout gives the row full width and a height that wraps its content.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ProductRatingItemModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * The binding is inflated with this layout as its parent, so the row's child views live inside
   * this LinearLayout.
   */
  private val binding = ProductRatingItemBinding.inflate(LayoutInflater.from(context), this)

  @ModelProp
  fun setEvaluationButtonIsVisible(isVisible: Boolean) {
    binding.evaluationBtn.isVisible = isVisible
  }

  @ModelProp
  fun setEvaluationButtonText(text: CharSequence) {
    binding.evaluationBtn.text = text
  }

  @ModelProp
  fun setProductCount(productCount: Int?) {
    // A null count clears the text. For example, 3 gives "3 " followed by the
    // plural form chosen for 3.
    binding.productCount.text = null
    productCount?.let {
      binding.productCount.text = "$productCount ${resources.getQuantityString(R.plurals.products_list, productCount)}"
    }
  }

  @ModelProp
  fun setProductRatingViewIsVisible(isVisible: Boolean) {
    binding.ratingProductView.isVisible = isVisible
  }

  @ModelProp
  fun setRatingProductViewText(text: CharSequence) {
    binding.ratingProductView.text = text
  }

  /**
   * As a text prop, Epoxy also lets the model supply this value as a string resource.
   */
  @TextProp
  fun setDate(date: CharSequence?) {
    binding.date.text = date
  }

  /**
   * A null listener clears any listener set earlier on the button.
   */
  @CallbackProp
  fun setEvaluationButtonClickListener(listener: OnClickListener?) {
    binding.evaluationBtn.setOnClickListener(listener)
  }

  /**
   * The listener is set on the row itself, so a tap on the evaluation button goes to that button's
   * own listener instead.
   */
  @CallbackProp
  fun setItemClickListener(listener: OnClickListener?) {
    this.setOnClickListener(listener)
  }

  @TextProp
  fun setTitle(title: CharSequence?) {
    binding.title.text = title
  }
}
