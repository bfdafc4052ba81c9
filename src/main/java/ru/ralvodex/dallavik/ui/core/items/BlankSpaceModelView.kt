/*
 * Empty full-width spacer row whose height comes from a dimension resource and which can pass
 * touches on to an optional listener.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BlankSpaceModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  @ModelProp
  fun setHeightResId(@DimenRes dimenRes: Int) {
    // New params are set on every call. For example, a 16dp resource on a density-2 screen gives
    // 32 pixels.
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(dimenRes))
  }

  @CallbackProp
  fun setTouchListener(onTouchListener: OnTouchListener?) {
    // A null listener removes any earlier one.
    setOnTouchListener(onTouchListener)
  }
}
