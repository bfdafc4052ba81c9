/*
 * Draws the expandable header of an advantage. The title layout acts as the toggle, and the
 * expanded prop rotates the arrow image and shows or hides the description. The click listener
 * only reports taps; the new expanded state has to come back as a prop value.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewAdvantageTitleModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AdvantageTitleModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt)
{

  internal val binding: ViewAdvantageTitleModelBinding

  init {
    val inflater = LayoutInflater.from(context)
    binding = ViewAdvantageTitleModelBinding.inflate(inflater, this)

    orientation = VERTICAL
    binding.titleLayout.setBackgroundResource(R.drawable.bg_advantage_title_red)
  }

  @ModelProp
  fun setIsExpanded(isExpanded: Boolean) {
    // The image turns to 180 degrees when expanded and back to 0 when collapsed. animate() starts
    // from the current angle, so rebinding with the same value leaves the image where it is.
    val rotation = if (isExpanded) 180f else 0f
    binding.image.animate().rotation(rotation).start()
    binding.description.isVisible = isExpanded
  }

  @TextProp
  fun setDescriptionText(text: CharSequence?) {
    binding.description.text = text
  }

  @CallbackProp
  fun setExpandedClickListener(onClickListener: View.OnClickListener?) {
    binding.titleLayout.setOnClickListener(onClickListener)
  }

  @TextProp
  fun setTitleText(text: CharSequence?) {
    binding.advantage.text = text
  }

}
