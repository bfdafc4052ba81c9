/*
 * Epoxy row that shows a single faded progress button with bound text and an optional click
 * callback.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewAllOperationsModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ProgressButtonFadedModelView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.progressButtonStyleFaded
) : FrameLayout(context, attrs, defStyleAttr) {
  
  val binding = ViewAllOperationsModelBinding.inflate(LayoutInflater.from(context), this)
  
  /**
   * As a callback prop the listener may be null and is cleared when the view is unbound.
   */
  @CallbackProp
  fun setClickListener(listener: View.OnClickListener?) {
    binding.progressButton.setOnClickListener(listener)
  }
  
  @TextProp
  fun setText(text: CharSequence?) {
    binding.progressButton.text = text
  }
}
