/*
 * A rounded, full-width Epoxy row that shows a title, an optional description and a state
 * indicator. The init block inflates the row layout and keeps references to its three children.
 * The prop setters then fill them in, and setSelected replaces both the indicator icon and the
 * background that init set.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.core.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SelectableItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

  private val indicatorView: AppCompatImageView
  private val titleView: MaterialTextView
  private val descriptionView: MaterialTextView

  init {
    inflate(context, R.layout.view_selectable_item, this)
    indicatorView = findViewById(R.id.indicator)
    titleView = findViewById(R.id.title)
    descriptionView = findViewById(R.id.description)
    // This is the same background that setSelected picks for false or null, so only the selected
    // state changes it.
    setBackgroundResource(R.drawable.bg_rectangle_corners_12dp_light)
    val dp12 = resources.getDimensionPixelSize(R.dimen.dp12)
    setPadding(dp12, dp12, dp12, dp12)
  }

  @ModelProp
  fun setDescription(dsc: String?) {
    // Only isNotNull decides visibility; no blank check is made here.
    descriptionView.visibility = if (dsc.isNotNull()) View.VISIBLE else View.GONE
    descriptionView.text = dsc
  }

  @ModelProp
  fun setSelected(isSelected: Boolean?) {
    // true gives a checked radio on the selected background; false gives an unchecked radio; null
    // gives a chevron. Both false and null use the light background.
    val (indicatorRes, bgRes) = when (isSelected) {
      true -> R.drawable.ic_radio_checked to R.drawable.bg_rectangle_corners_12dp_selected
      false -> R.drawable.ic_radio_unchecked to R.drawable.bg_rectangle_corners_12dp_light
      null -> R.drawable.ic_chevron_big to R.drawable.bg_rectangle_corners_12dp_light
    }
    indicatorView.setImageResource(indicatorRes)
    setBackgroundResource(bgRes)
  }

  @ModelProp
  fun setTitle(ttl: String) {
    titleView.text = ttl
  }

  @CallbackProp
  fun setClickListener(listener: View.OnClickListener?) {
    setOnClickListener(listener)
  }
}
