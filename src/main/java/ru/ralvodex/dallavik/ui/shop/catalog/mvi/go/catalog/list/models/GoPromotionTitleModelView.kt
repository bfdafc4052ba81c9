/*
 * Text view for a promotion section title. Styling is applied once in setupUI, which every
 * constructor calls, so views inflated from XML and views created in code look the same. Only the
 * text varies, set through the single model property.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class GoPromotionTitleModelView : MaterialTextView {

  constructor(context: Context) : super(context) { setupUI(context) }
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { setupUI(context) }
  constructor(context: Context, attrs: AttributeSet?, defStyleInt: Int) : super(context, attrs, defStyleInt) { setupUI(context) }

  private fun setupUI(context: Context) {
    // Adds horizontal padding only; the vertical padding is zero.
    resources.getDimensionPixelSize(R.dimen.dp16).let { textPadding ->
      setPadding(textPadding, 0, textPadding, 0)
    }
    setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H17_Bold)
    // Sets the gap between the title text and its icon.
    setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.dp12))
    gravity = Gravity.START or Gravity.CENTER_VERTICAL
    // The percent icon goes in the right-hand slot, after the text.
    setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_percent), null)
  }

  @ModelProp
  fun setTitle(title: String) {
    text = title
  }
}
