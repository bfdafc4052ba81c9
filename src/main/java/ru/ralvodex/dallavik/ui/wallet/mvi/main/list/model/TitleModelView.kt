/*
 * Epoxy row made of a bold text view whose only prop is its text.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.wallet.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TitleModelView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleInt: Int = 0
) : MaterialTextView(context, attributeSet, defStyleInt) {

  /**
   * The text appearance is applied once at construction, so every bind changes only the text.
   */
  init {
    setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H16_Bold)
  }

  /**
   * As a text prop this can be given either a CharSequence or a string resource through the model,
   * and null leaves the view empty.
   */
  @TextProp
  fun setTitle(title: CharSequence?) {
    text = title
  }
}
