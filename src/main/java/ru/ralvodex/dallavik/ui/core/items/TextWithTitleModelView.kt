/*
 * Shows a title and a value as a vertical Epoxy model view padded by the dp16 and dp10 dimensions,
 * with each text written straight into its bound TextView.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.TextWithTitleItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TextWithTitleModelView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  val binding: TextWithTitleItemBinding =
    TextWithTitleItemBinding.inflate(LayoutInflater.from(context), this)

  init {
    orientation = VERTICAL
    // getDimensionPixelOffset truncates the dimension to whole pixels rather than rounding it.
    val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.dp16)
    val verticalPadding = resources.getDimensionPixelOffset(R.dimen.dp10)
    setPadding(
      horizontalPadding,
      verticalPadding,
      horizontalPadding,
      verticalPadding
    )
  }

  /**
   * TextProp lets the generated model accept this title as text or as a string resource; the value
   * below takes only a CharSequence.
   */
  @TextProp
  fun setTitleText(text: CharSequence?) {
    binding.textWithTitleItemTitle.text = text
  }

  @ModelProp
  fun setValueText(text: CharSequence?) {
    binding.textWithTitleItemValue.text = text
  }
}
