/*
 * Clickable info block whose layout is inflated from GoInfoViewBinding. It shows three values:
 * mass, minimum price and time. Each value is set independently through its own model property.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoInfoViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class InfoModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {

  private val binding = GoInfoViewBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Passing null removes the click handler.
   */
  @CallbackProp
  fun setClickListener(listener: View.OnClickListener?) {
    setOnClickListener(listener)
  }

  @ModelProp
  fun setMassValue(value: String?) {
    // The value is passed straight to the view, including null.
    binding.massValue.setText(value)
  }

  @ModelProp
  fun setMinPriceValue(value: String?) {
    binding.minPriceValue.setText(value)
  }

  @ModelProp
  fun setTimeValue(value: String?) {
    binding.timeValue.setText(value)
  }

}
