/*
 * Shows a fixed-height header with a text and a close button, and reports the close click by
 * passing back the model the view was last bound with.
 */
package main.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.purchases.mvi.R
import ru.ralvodex.dallavik.ui.purchases.mvi.databinding.ItemHiddenHeaderBinding
import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM

/**
 * Epoxy model view for the header of hidden purchases, with a close button.
 *
 * Use PurchaseHiddenHeaderItemModel_ in epoxy list.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PurchaseHiddenHeaderItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr) {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * Must be bound before the close button is clicked while a callback is set, or reading this
   * lateinit field throws.
   */
  private lateinit var model: PurchaseUM

  val binding: ItemHiddenHeaderBinding = ItemHiddenHeaderBinding.inflate(LayoutInflater.from(context), this)

  private var onCloseCallback: ((PurchaseUM) -> Unit)? = null

  /**
   * The layout params set here fix the height at the dp60 dimension, whatever the content
   * measures.
   */
  init {
    val th = resources.getDimensionPixelSize(R.dimen.dp60)
    this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, th)
    // The model is read when the click happens, so after a rebind, later clicks report the new
    // model.
    binding.purchaseHiddenItemsCloseBtn.setOnClickListener { this.onCloseCallback?.invoke(this.model) }
  }

  @ModelProp
  fun setButtonText(text: CharSequence) {
    binding.purchaseHiddenItemsCloseBtn.text = text
  }

  @ModelProp
  fun setHiddenGoodsText(text: CharSequence) {
    binding.hiddenGoods.text = text
  }

  @ModelProp
  fun setModel(model: PurchaseUM) {
    this.model = model
  }

  @CallbackProp
  fun setOnCloseCallback(callback: ((PurchaseUM) -> Unit)?) {
    this.onCloseCallback = callback
  }
}
