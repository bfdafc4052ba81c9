/*
 * Wraps an inflated button item as an Epoxy model view, exposing its label and an optional click
 * callback as model props on a full-width row.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.SolidButtonItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SolidButtonView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  val binding: SolidButtonItemBinding = SolidButtonItemBinding.inflate(LayoutInflater.from(context), this)

  init {
    setBackgroundResource(R.color.colorBackground)
  }

  @CallbackProp
  fun setClickListener(listener: (() -> Unit)?) {
    // A null listener removes the click handler entirely; a non-null one is wrapped so the clicked
    // View is dropped and the lambda runs with no arguments.
    if (listener != null) {
      binding.solidButtonItem.setOnClickListener { listener() }
    } else {
      binding.solidButtonItem.setOnClickListener(null)
    }
  }

  @ModelProp
  fun setText(text: CharSequence?) {
    binding.solidButtonItem.text = text
  }

  @ModelProp
  fun setText(@StringRes textResId: Int) {
    binding.solidButtonItem.text = binding.solidButtonItem.context.resources.getString(textResId)
  }
}
