/*
 * An Epoxy list item that shows one description text inside a 12dp padded, rounded secondary
 * background. Epoxy builds its model from the annotated setters: the text can come as a
 * CharSequence or as a string resource id, and the color from a color resource. Both text setters
 * write the same description view, so setTextResId with null clears text set through setText.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewBindAccountUnboundModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class UnboundBankModelView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleInt: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleInt) {

  private val binding = ViewBindAccountUnboundModelBinding.inflate(LayoutInflater.from(context), this)

  init {
    // The same pixel size is used for all four sides, so the padding is uniform.
    context.resources.getDimensionPixelSize(R.dimen.dp12).let {
      setPadding(it, it, it, it)
    }
    setBackgroundResource(R.drawable.bg_secondary_rounded_12dp)
  }

  @TextProp
  fun setText(text: CharSequence?) {
    binding.description.setText(text)
  }

  @ModelProp
  fun setTextColor(@ColorRes colorRes: Int?) {
    // A null color leaves the view's current text color as it is, so a reused view keeps the color
    // from its earlier bind.
    if (colorRes != null) {
      binding.description.setTextColor(context.toColor(colorRes))
    }
  }

  @ModelProp
  fun setTextResId(@StringRes textResId: Int?) {
    binding.description.text = textResId?.let { context.resources.getString(it) }
  }

}
