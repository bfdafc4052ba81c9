/*
 * Epoxy row made of a centred, secondary-coloured text view whose only prop is its text.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.wallet.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TitleCenterGrayModelView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleInt: Int = 0
) : MaterialTextView(context, attributeSet, defStyleInt) {

  init {
    // The 22dp dimension is converted to pixels and used as the line height. Together with centre
    // gravity, this gives multi-line titles even spacing around the centre.
    val lineHeight22dp = resources.getDimensionPixelSize(R.dimen.dp22)
    lineHeight = lineHeight22dp
    gravity = Gravity.CENTER
    setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15_Secondary_90)
  }

  @TextProp
  fun setTitle(title: CharSequence?) {
    text = title
  }
}
