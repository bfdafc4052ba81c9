/*
 * Shows one purchase-evaluation row in an Epoxy list. The view inflates its layout binding into
 * itself, and its two setters, which Epoxy models call, fill the rating count and the service
 * text.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.history.mvi.databinding.ViewPurchaseRatingBinding

/**
 * Epoxy gives this view the parent's width and lets its content set the height.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class PurchaseEvaluationModelView @JvmOverloads constructor (
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {
  private val binding = ViewPurchaseRatingBinding.inflate(LayoutInflater.from(context), this)

  fun setEvaluation(rating: String) {
    binding.ratingCount.text = rating
  }

  fun setServiceText(text: CharSequence) {
    binding.purchaseHistoryService.text = text
  }
}
