/*
 * Defines a full-width, wrap-height Epoxy item view that inflates its button layout into itself
 * and passes the model's click listener on to the whole view.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.list.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import kotlin.jvm.JvmOverloads
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewGoSearchExpandButtonBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoSearchExpandButtonModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  init {
    // Attaches the inflated views as children of this layout; the returned binding is not kept.
    ViewGoSearchExpandButtonBinding.inflate(LayoutInflater.from(context), this)
  }

  /**
   * A null listener clears the click handler; as a callback prop, Epoxy sets it back to null when
   * the view is unbound.
   */
  @CallbackProp
  fun setClickListener(listener: View.OnClickListener?) { setOnClickListener(listener) }
}
