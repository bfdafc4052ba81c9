/*
 * Epoxy row card that shows a message and a retry button on a tinted rounded background, with one
 * click listener on the whole card.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewRetryBoundBankModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class RetryBoundBankModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

  val binding = ViewRetryBoundBankModelBinding.inflate(LayoutInflater.from(context), this)

  /**
   * The styling is set once at construction, because no prop changes it. The rounded drawable is
   * tinted with the orange colour, and the dp12 dimension is converted to pixels and used as
   * padding on all four sides.
   */
  init {
    setBackgroundResource(R.drawable.bg_rectangle_corners_12dp_light)
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_orange_10))
    val padding = resources.getDimensionPixelSize(R.dimen.dp12)
    setPadding(padding, padding, padding, padding)
  }

  @TextProp
  fun setButtonText(text: CharSequence?) {
    binding.buttonRetry.text = text
  }

  /**
   * The listener goes on this root view rather than on buttonRetry, which only receives text.
   */
  @CallbackProp
  fun setClickListener(listener: View.OnClickListener?) {
    setOnClickListener(listener)
  }

  @TextProp
  fun setText(text: CharSequence?) {
    binding.text.text = text
  }
}
