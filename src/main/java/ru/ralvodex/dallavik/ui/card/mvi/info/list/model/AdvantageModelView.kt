/*
 * Displays one advantage row: an icon loaded by Picasso, a title, a description and a background
 * drawable, each set by its own Epoxy prop. The init block inflates the binding into this
 * horizontal LinearLayout and applies fixed padding. The setters then only touch the bound views
 * or the background.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewAdvantageModelBinding
import ru.ralvodex.dallavik.ui.core.utils.blankToNull

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AdvantageModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt)
{

  internal val binding: ViewAdvantageModelBinding

  init {
    val inflater = LayoutInflater.from(context)
    binding = ViewAdvantageModelBinding.inflate(inflater, this)

    orientation = HORIZONTAL
    val verticalPadding = resources.getDimensionPixelSize(R.dimen.dp10)
    val horizontalPadding = resources.getDimensionPixelSize(R.dimen.dp12)
    // Vertical padding comes from dp10 and horizontal padding from dp12, each applied to both
    // opposite sides.
    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
  }

  @ModelProp
  fun setIconUrl(iconUrl: String?) {
    // A null path makes Picasso show the placeholder without loading. The same drawable also
    // covers load errors, so the icon slot is never left without an image.
    Picasso.get()
      .load(iconUrl?.blankToNull())
      .placeholder(R.drawable.ic_advantage_placeholder)
      .error(R.drawable.ic_advantage_placeholder)
      .into(binding.image)
  }

  @ModelProp
  fun setBackgroundRes(@DrawableRes resId: Int) {
    setBackgroundResource(resId)
  }

  @TextProp
  fun setDescriptionText(text: CharSequence?) {
    binding.description.text = text
  }

  @TextProp
  fun setTitleText(text: CharSequence?) {
    binding.title.text = text
  }

}
