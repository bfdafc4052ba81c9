/*
 * Epoxy row view that shows an optional drawable icon next to text, on a white padded background,
 * and makes the whole row clickable. Epoxy generates a model from the annotated setters and calls
 * them each time it binds the view.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewAccountDetailsModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AccountDetailsModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

  /**
   * Inflating with this view as parent adds the layout's views directly as its children.
   */
  private val binding = with(LayoutInflater.from(context)) {
    ViewAccountDetailsModelBinding.inflate(this, this@AccountDetailsModelView)
  }

  @ModelProp
  fun setIcon(@DrawableRes iconRes: Int?) {
    // A null icon clears whatever image the view already shows, including one left from an earlier
    // binding.
    if (iconRes != null) binding.icon.setImageResource(iconRes) else binding.icon.setImageDrawable(null)
  }

  @TextProp
  fun setText(text: CharSequence?) {
    binding.text.text = text
  }

  /**
   * The listener goes on the whole row, not on the icon or the text alone.
   */
  @CallbackProp
  fun setClickListener(listener: View.OnClickListener?) {
    setOnClickListener(listener)
  }

  /**
   * The same padding, the dp12 dimension, applies to all four sides, and the background is a plain
   * colour.
   */
  init {
    setBackgroundResource(R.color.white)
    val padding = resources.getDimensionPixelSize(R.dimen.dp12)
    setPadding(padding, padding, padding, padding)
  }

}
