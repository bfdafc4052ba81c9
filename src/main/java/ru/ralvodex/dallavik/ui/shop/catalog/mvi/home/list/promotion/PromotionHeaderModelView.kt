/*
 * Shows a row above a promotion with a text label and a show-all button. The label and the button
 * callback are Epoxy props, and the callback is removed when the row is recycled.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewPromotionHeaderItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PromotionHeaderModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

  /**
   * Passing this as the parent attaches the inflated layout directly into the horizontal
   * LinearLayout.
   */
  private val binding = ViewPromotionHeaderItemBinding.inflate(LayoutInflater.from(context), this)

  init {
    orientation = HORIZONTAL
  }

  @ModelProp
  fun setLabel(label: String) {
    binding.label.text = label
  }

  @CallbackProp
  fun showAllClickListener(listener: KeyedClickListener?) {
    binding.showAllBtn.setOnClickListener(listener)
  }

  /**
   * Drops the button listener on recycle so that a reused row never fires the previous item's
   * callback.
   */
  @OnViewRecycled
  fun clear() {
    showAllClickListener(null)
  }

}
