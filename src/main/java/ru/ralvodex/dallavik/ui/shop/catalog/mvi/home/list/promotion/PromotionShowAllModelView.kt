/*
 * Shows a full-size tappable card that opens a promotion's category. Its look is fixed in init
 * with the inflated layout, padding, a rounded primary-tinted background and a ripple foreground.
 * The only prop is the click listener.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.utils.getResourceIdByAttribute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewPromotionShowAllItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_MATCH_HEIGHT)
class PromotionShowAllModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  init {
    val inflater = LayoutInflater.from(context)
    // The binding is not kept because no child view is changed after inflation.
    ViewPromotionShowAllItemBinding.inflate(inflater, this)

    val padding = context.resources.getDimensionPixelOffset(R.dimen.dp12)
    setPadding(padding, padding, padding, padding)

    setBackgroundResource(R.drawable.bg_rectangle_corners_8dp)
    // The tint comes from the theme's colorPrimary attribute, resolved to a resource id first, so
    // the card follows the current theme.
    backgroundTintList = ContextCompat.getColorStateList(context, context.getResourceIdByAttribute(R.attr.colorPrimary))

    foreground = ContextCompat.getDrawable(context, R.drawable.bg_stroke_corners_8dp_light_gray_60_ripple)
  }

  /**
   * NullOnRecycle passes null here when the view is recycled, which removes the old click
   * listener.
   */
  @ModelProp(options = [ModelProp.Option.NullOnRecycle])
  fun setOpenCategoryClickListener(listener: KeyedClickListener?) {
    setOnClickListener(listener)
  }
}
