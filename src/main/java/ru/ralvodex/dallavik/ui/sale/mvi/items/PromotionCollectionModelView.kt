/*
 * Epoxy row view showing a promotion collection's image in a fixed-height LinearLayout and
 * reporting taps with the collection's id. model() stores the collection and starts the image
 * load. The click listener reads the stored collection only when a tap happens, so Epoxy may bind
 * the model and the callback in either order.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.items

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import coil.load
import coil.size.Scale
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.SaleSetItemBinding

@ModelView(
  autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT
)
class PromotionCollectionModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Passing this as the parent attaches the inflated layout's views directly into this
   * LinearLayout.
   */
  private val binding = SaleSetItemBinding.inflate(LayoutInflater.from(context), this)

  init {
    // Padding is left 0, top dp12, right dp4 and bottom dp16.
    setPadding(
      0,
      resources.getDimensionPixelSize(R.dimen.dp12),
      resources.getDimensionPixelSize(R.dimen.dp4),
      resources.getDimensionPixelSize(R.dimen.dp16)
    )
    setBackgroundResource(R.color.colorBackground)
    // Width wraps the content, while height is fixed at dp140.
    layoutParams = LayoutParams(
      LayoutParams.WRAP_CONTENT,
      resources.getDimensionPixelOffset(R.dimen.dp140)
    )
  }

  @ModelProp
  fun model(model: PromotionCollection) {
    this.promotionCollection = model
    // A null imageUrl loads no image, and the previously loaded image is cleared.
    binding.saleSetBackground.load(
      uri = model.imageUrl?.let { Uri.parse(it) }
    ) {
      // FIT scales the image so that all of it fits inside the view.
      scale(Scale.FIT)
    }
  }

  @CallbackProp
  fun setClickListener(clickListener: ((Int) -> Unit)?) {
    if (clickListener == null) {
      setOnClickListener(null)
    } else {
      // The callback gets the collection's id. A null listener removes click handling.
      setOnClickListener { clickListener(promotionCollection?.id ?: DEFAULT_VALUE) }
    }
  }

  /**
   * Stays null until model() runs, so a tap before that reports DEFAULT_VALUE (0).
   */
  private var promotionCollection: PromotionCollection? = null

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
