/*
 * Shows the clickable header of the promotion section, with a title and an icon turned according
 * to the expanded flag. The parent list supplies the title, the expansion state and the click
 * callback as Epoxy props.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewPromotionHeaderBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.rotate

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PromotionTitleModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val binding = ViewPromotionHeaderBinding.inflate(LayoutInflater.from(context), this)

  init {
    minimumHeight = resources.getDimensionPixelOffset(R.dimen.dp56)
    orientation = HORIZONTAL
    // Clickable and focusable let the ripple foreground react to touches and allow keyboard focus
    // even before a listener is set.
    isClickable = true
    isFocusable = true
    setBackgroundResource(R.color.white)
    foreground = ContextCompat.getDrawable(context, R.drawable.bg_ripple_rectangle_gray_light_60)
  }

  @CallbackProp
  fun setClickListener(listener: View.OnClickListener?) {
    setOnClickListener(listener)
  }

  @ModelProp
  fun setExpanded(isExpanded: Boolean) {
    // Only the flag is passed on here; the rotate helper on headerIcon performs the turn itself.
    binding.headerIcon.rotate(isExpanded)
  }

  @ModelProp
  fun setTitle(title: String?) {
    // A null title leaves the text view empty.
    binding.headerTitle.text = title
  }
}
