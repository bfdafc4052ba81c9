/*
 * Epoxy row that draws nothing and only takes vertical space, with a height read from a dimension
 * resource.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class SpacingModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
  ) : View(context, attrs, defStyleAttr) {
  
  @ModelProp
  fun setSpacingRes(@DimenRes res: Int) {
    // Each bind replaces any earlier layout params with full width and the resource's pixel
    // height. For example, a 16dp resource at density 2.0 gives a height of 32 pixels.
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(res))
  }
}
